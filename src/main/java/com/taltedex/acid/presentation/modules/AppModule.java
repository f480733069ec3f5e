/*
 * Binds the acid code's app-wide interfaces to their implementations for the Dagger 1 graph that
 * AcidApplication creates. Each provides method takes the implementation as its parameter and
 * returns it as the interface. Context is the one value the module holds itself: the Application
 * given to its constructor, bound as a singleton. The three checkout Validator bindings differ
 * only by qualifier. Dagger reads these bindings through AppModule$$ModuleAdapter, so any provides
 * method added, removed or renamed here must be mirrored there, along with the injects list.
 */
package com.taltedex.acid.presentation.modules;

import android.app.Application;
import android.content.Context;

import com.taltedex.acid.data.lastorderinfo.dao.LastOrderInfoDao;
import com.taltedex.acid.data.lastorderinfo.dao.LastOrderInfoDaoImpl;
import com.taltedex.acid.data.lastorderinfo.datasource.LastOrderInfoDataSource;
import com.taltedex.acid.data.lastorderinfo.datasource.LastOrderInfoDataSourceImpl;
import com.taltedex.acid.data.source.OrderDataSource;
import com.taltedex.acid.domain.lastorderinfo.usecases.DeleteLastOrderInfo;
import com.taltedex.acid.domain.lastorderinfo.usecases.GetLastOrderInfo;
import com.taltedex.acid.domain.lastorderinfo.usecases.SaveLastOrderInfo;
import com.taltedex.acid.domain.lastorderinfo.usecases.implementations.DeleteLastOrderInfoImpl;
import com.taltedex.acid.domain.lastorderinfo.usecases.implementations.GetLastOrderInfoUseCase;
import com.taltedex.acid.domain.lastorderinfo.usecases.implementations.SaveLastOrderInfoUseCase;
import com.taltedex.acid.domain.usecases.checkout.validation.ObserveUserInput;
import com.taltedex.acid.domain.usecases.checkout.validation.ValidateEmail;
import com.taltedex.acid.domain.usecases.checkout.validation.ValidateName;
import com.taltedex.acid.domain.usecases.checkout.validation.ValidatePhone;
import com.taltedex.acid.domain.usecases.checkout.validation.Validator;
import com.taltedex.acid.domain.usecases.checkout.validation.implementations.DigitsRangeValidatorImpl;
import com.taltedex.acid.domain.usecases.checkout.validation.implementations.ObserveUserInputImpl;
import com.taltedex.acid.domain.usecases.checkout.validation.implementations.ValidateEmailImpl;
import com.taltedex.acid.domain.usecases.checkout.validation.implementations.ValidateNameImpl;
import com.taltedex.acid.domain.usecases.checkout.validation.implementations.ValidatePhoneImpl;
import com.taltedex.acid.domain.usecases.checkout.validation.validators.DigitsRangeValidator;
import com.taltedex.acid.domain.usecases.checkout.validation.validators.Email;
import com.taltedex.acid.domain.usecases.checkout.validation.validators.EmailValidator;
import com.taltedex.acid.domain.usecases.checkout.validation.validators.Name;
import com.taltedex.acid.domain.usecases.checkout.validation.validators.NameValidator;
import com.taltedex.acid.domain.usecases.checkout.validation.validators.Phone;
import com.taltedex.acid.domain.usecases.checkout.validation.validators.PhoneValidator;
import com.taltedex.acid.domain.usecases.minicart.MiniCartFacade;
import com.taltedex.acid.domain.usecases.minicart.implementations.MiniCartFacadeImpl;
import com.taltedex.acid.presentation.screens.dishdetails.DishDetailsScreen;
import com.taltedex.acid.utils.user.modules.UserUtilsModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The acid app graph (see AcidApplication): binds what the acid code injects app-wide to its
 * implementation. Screens and views plus their own modules on it.
 */
@Module(
        injects = {MiniCartFacade.class, OrderDataSource.class,
                DishDetailsScreen.class},
        includes = UserUtilsModule.class,
        library = true
)
public class AppModule {
    // Kept for the whole app's life, since the graph is built in AcidApplication.onCreate.
    private final Application mApplication;

    // The Application must be passed in, so AcidApplication builds this module and Dagger does
    // not.
    public AppModule(Application application) {
        mApplication = application;
    }

    // Gives the Application itself, so a Context injected anywhere, such as into DrawableTinter or
    // ImageLoader, lives as long as the process and is not tied to an activity.
    @Provides
    @Singleton
    Context providesContext() {
        return mApplication;
    }

    // Not scoped here: how many DAO instances exist depends on LastOrderInfoDaoImpl's own binding.
    @Provides
    LastOrderInfoDao providesLastOrderInfoDao(LastOrderInfoDaoImpl dao) {
        return dao;
    }

    @Provides
    LastOrderInfoDataSource providesLastOrderInfoDataSource(LastOrderInfoDataSourceImpl dataSource) {
        return dataSource;
    }

    @Provides
    GetLastOrderInfo providesGetLastOrderInfo(GetLastOrderInfoUseCase useCase) {
        return useCase;
    }

    @Provides
    SaveLastOrderInfo providesSaveLastOrderInfo(SaveLastOrderInfoUseCase useCase) {
        return useCase;
    }

    @Provides
    DeleteLastOrderInfo providesDeleteLastOrderInfo(DeleteLastOrderInfoImpl useCase) {
        return useCase;
    }

    // MiniCartFacade is also listed in injects, so graph validation checks that this binding and
    // its implementation can be built.
    @Provides
    MiniCartFacade providesMiniCartFacade(MiniCartFacadeImpl facade) {
        return facade;
    }

    @Provides
    ObserveUserInput providesObserveUserInput(ObserveUserInputImpl observeUserInput) {
        return observeUserInput;
    }

    @Provides
    ValidateName providesValidateName(ValidateNameImpl validateName) {
        return validateName;
    }

    @Provides
    ValidateEmail providesValidateEmail(ValidateEmailImpl validateEmail) {
        return validateEmail;
    }

    @Provides
    ValidatePhone providesValidatePhone(ValidatePhoneImpl validatePhone) {
        return validatePhone;
    }

    // @Name, @Email and @Phone are qualifiers: a Validator injection point must carry one of them
    // to get the matching implementation, since this module binds no unqualified Validator.
    @Provides
    @Name
    Validator providesNameValidator(NameValidator validator) {
        return validator;
    }

    @Provides
    @Email
    Validator providesEmailValidator(EmailValidator validator) {
        return validator;
    }

    @Provides
    @Phone
    Validator providesPhoneValidator(PhoneValidator validator) {
        return validator;
    }

    // Bound by its own type without a qualifier, unlike the three Validator bindings above.
    @Provides
    DigitsRangeValidator providesDigitsRangeValidator(DigitsRangeValidatorImpl validator) {
        return validator;
    }
}
