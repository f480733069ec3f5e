/*
 * Declares UserUtils for a Dagger 1 graph as one shared UserUtilsImpl built from an injected
 * StringUtils, which other modules must provide because complete is false.
 */
package com.taltedex.acid.utils.user.modules;

import com.taltedex.acid.utils.StringUtils;
import com.taltedex.acid.utils.user.UserUtils;
import com.taltedex.acid.utils.user.UserUtilsImpl;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Module class for dependency injection
 * @see dagger.Module
 */
@dagger.Module(complete = false, library = true)
public class UserUtilsModule {

    @Provides
    @Singleton
    public UserUtils providesUserUtils(StringUtils stringUtils) {
        return new UserUtilsImpl(stringUtils);
    }
}
