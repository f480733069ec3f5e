/*
 * Binds the login screen's parts in a graph that extends the one built from AuthenticationModule.
 * It holds the LoginView passed at construction and hands it out as a singleton. It also narrows
 * EmailValidator to Validator and LoginPresenterImpl to LoginPresenter, each as a singleton. The
 * graph may inject the members of LoginViewGroup.
 */
package com.taltedex.acid.presentation.modules.viewgroups;

import com.taltedex.acid.domain.usecases.checkout.validation.Validator;
import com.taltedex.acid.domain.usecases.checkout.validation.validators.EmailValidator;
import com.taltedex.acid.presentation.modules.AuthenticationModule;
import com.taltedex.acid.presentation.presenters.implementations.user.LoginPresenterImpl;
import com.taltedex.acid.presentation.presenters.user.LoginPresenter;
import com.taltedex.acid.presentation.views.components.user.LoginViewGroup;
import com.taltedex.acid.presentation.views.user.LoginView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        complete = false,
        library = true,
        addsTo = AuthenticationModule.class,
        injects = {
                LoginViewGroup.class
        }
)
public class LoginModule {

    // Set once in the constructor. A graph built with this module instance yields this view for
    // every LoginView request.
    private final LoginView mView;

    public LoginModule(LoginView view) {
        mView = view;
    }

    @Provides
    @Singleton
    public LoginView providesLoginView() {
        return mView;
    }

    // Anything in this graph that asks for a Validator gets the same EmailValidator instance.
    @Provides
    @Singleton
    public Validator provideValidator(EmailValidator userNameValidator) {
        return userNameValidator;
    }

    @Provides
    @Singleton
    public LoginPresenter providesLoginPresenter(LoginPresenterImpl presenter) {
        return presenter;
    }
}
