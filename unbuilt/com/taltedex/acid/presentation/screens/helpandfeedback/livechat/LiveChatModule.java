/*
 * Binds the live chat screen's view, presenter and use case interfaces to concrete classes, and
 * builds a chat configuration builder from string resources. Every provider is marked @Singleton,
 * so each binding yields one shared instance per graph.
 */
package com.taltedex.acid.presentation.screens.helpandfeedback.livechat;

import android.content.res.Resources;

import com.taltedex.acid.R;
import com.taltedex.acid.domain.lastorderinfo.usecases.GetLastOrderInfo;
import com.taltedex.acid.domain.lastorderinfo.usecases.SaveLastOrderInfo;
import com.taltedex.acid.domain.lastorderinfo.usecases.implementations.GetLastOrderInfoUseCase;
import com.taltedex.acid.domain.lastorderinfo.usecases.implementations.SaveLastOrderInfoUseCase;
import com.taltedex.acid.domain.usecases.checkout.validation.Validator;
import com.taltedex.acid.domain.usecases.checkout.validation.validators.Email;
import com.taltedex.acid.domain.usecases.checkout.validation.validators.EmailValidator;
import com.taltedex.acid.domain.usecases.features.GetSupportedContactOption;
import com.taltedex.acid.domain.usecases.features.implementations.GetSupportedContactOptionUseCase;
import com.taltedex.acid.domain.usecases.order.EnrichOrderListWithRestaurants;
import com.taltedex.acid.domain.usecases.order.implementations.EnrichOrderListWithRestaurantsImpl;
import com.salesforce.android.chat.core.ChatConfiguration;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * library = true keeps unused providers from being flagged; complete = false allows dependencies
 * such as Resources to be supplied by other modules.
 */
@dagger.Module(library = true, complete = false)
public class LiveChatModule {

    @Singleton
    @Provides
    ChatConfiguration.Builder providesChatConfiguration(Resources resources) {
        // The four builder arguments are read from string resources in this order: org id, button
        // id, deployment id, live agent pod.
        return new ChatConfiguration.Builder(
                resources.getString(R.string.salesforce_chat_org_id),
                resources.getString(R.string.salesforce_chat_button_id),
                resources.getString(R.string.salesforce_chat_deployment_id),
                resources.getString(R.string.salesforce_chat_live_agent_pod));
    }

    /**
     * Returning the argument unchanged binds the interface to its implementation; each provider
     * below follows the same pattern.
     */
    @Provides
    @Singleton
    GetSupportedContactOption providesIsLiveChatFeatureEnabled(GetSupportedContactOptionUseCase getSupportedContactOption) {
        return getSupportedContactOption;
    }

    @Provides
    @Singleton
    LiveChat.View providesLiveChatView(LiveChatView liveChatView) {
        return liveChatView;
    }

    @Provides
    @Singleton
    LiveChat.Presenter providesPresenter(LiveChatPresenter liveChatPresenter) {
        return liveChatPresenter;
    }

    @Provides
    @Singleton
    GetLastOrderInfo providesGetLastOrderInfo(GetLastOrderInfoUseCase getLastOrderInfo) {
        return getLastOrderInfo;
    }

    @Provides
    @Singleton
    SaveLastOrderInfo providesSaveLastOrderInfo(SaveLastOrderInfoUseCase saveLastOrderInfo) {
        return saveLastOrderInfo;
    }

    @Provides
    @Singleton
    EnrichOrderListWithRestaurants providesEnrichOrderListWithRestaurants(EnrichOrderListWithRestaurantsImpl useCase) {
        return useCase;
    }

    @Provides
    @Singleton
    @Email
    Validator providesEmailValidator(EmailValidator emailValidator) {
        return emailValidator;
    }
}
