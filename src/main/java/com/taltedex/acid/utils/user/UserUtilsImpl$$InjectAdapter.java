/*
 * Supplies UserUtilsImpl instances to a Dagger 1 object graph. attach resolves the StringUtils
 * binding through the linker, getDependencies reports it so the graph can link and check it, and
 * get builds an instance from it. attach must run before get, or stringUtils is still null.
 */
package com.taltedex.acid.utils.user;

import com.taltedex.acid.utils.StringUtils;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UserUtilsImpl$$InjectAdapter extends Binding<UserUtilsImpl> implements Provider<UserUtilsImpl> {
  private Binding<StringUtils> stringUtils;

  public UserUtilsImpl$$InjectAdapter() {
    // The false flag marks this binding as non-singleton, so each get call constructs a new
    // UserUtilsImpl.
    super("com.taltedex.acid.utils.user.UserUtilsImpl", "members/com.taltedex.acid.utils.user.UserUtilsImpl", false, UserUtilsImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    stringUtils = (Binding<StringUtils>) linker.requestBinding("com.taltedex.acid.utils.StringUtils", UserUtilsImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(stringUtils);
  }

  @Override
  public UserUtilsImpl get() {
    return new UserUtilsImpl(stringUtils.get());
  }

}
