/*
 * Checks whether an in-app message carries voucher parameters, shows it in a custom voucher dialog
 * inside the message's own layout, stores a text copy in the local inbox, and then reports the
 * combined unread count. The host passes an AccengageHelperReceiver, which supplies the context,
 * inflater and A4S instance, and which receives count and device-info updates. The constructor
 * injects both repositories, so they are set before any method runs. processAccengageInAppMessage
 * is the entry point: it validates the message, shows the dialog (which also stores the message),
 * and loads the count afterwards.
 */
package com.telvinor.android.activity.content.inbox;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.InApp;
import com.ad4screen.sdk.Inbox;
import com.telvinor.android.Dataset;
import com.telvinor.android.ExtensionsKt;
import com.telvinor.android.R;
import com.telvinor.android.TakeawayApplication;
import com.telvinor.android.activity.content.inbox.model.TakeawayMessage;
import com.telvinor.android.activity.content.inbox.repository.TakeawayInboxDataSource;
import com.telvinor.android.ext.ContextKt;
import com.telvinor.android.externals.Tools;
import com.telvinor.android.repositories.config.ConfigRepository;
import com.telvinor.android.repositories.config.country.Country;
import com.telvinor.android.repositories.user.UserRepository;
import com.telvinor.android.views.TakeawayTextView;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AccengageHelper {

    /**
     * Package-private so the generated members injector can assign it; it is read only to get the
     * user's email for the profile update.
     */
    @Inject
    UserRepository userRepository;

    @Inject
    ConfigRepository configRepository;

    private final Dataset dataset;
    private final AccengageHelperReceiver receiver;

    public AccengageHelper(Dataset dataset, AccengageHelperReceiver receiver) {
        this.dataset = dataset;
        this.receiver = receiver;
        // Must run in the constructor, or configRepository and userRepository would still be null
        // when the dialog or the profile update runs.
        TakeawayApplication.getOrderFlowComponent().inject(this);
    }

    /**
     * Process the InApp message received from Accengage.
     */
    public void processAccengageInAppMessage(InApp inApp) {
        // Messages that fail the check are ignored entirely. The count is loaded only after the
        // dialog call has passed the new message to the inbox repository.
        if (isAccengageVoucherMessage(inApp)) {
            showAccengageVoucherMessageDialog(inApp);

            loadInboxUnreadCount();
        }
    }

    /**
     * Check whether the message needs to be displayed as a voucher
     */
    public boolean isAccengageVoucherMessage(InApp inApp) {
        // Only key presence is checked, so a key mapped to null or an empty value still passes.
        // For example, a map with "percentage" but no "amount" is accepted if every other key is
        // present.
        HashMap<String, String> params = inApp.getDisplayParameters();

        if (!params.containsKey("title")) {
            return false;
        }

        if (!params.containsKey("amount") && !params.containsKey("percentage")) {
            return false;
        }

        if (!params.containsKey("voucherText1")) {
            return false;
        }

        if (!params.containsKey("voucherText2")) {
            return false;
        }

        if (!params.containsKey("valid")) {
            return false;
        }

        if (!params.containsKey("inboxHint")) {
            return false;
        }

        if (!params.containsKey("voucher")) {
            return false;
        }

        return params.containsKey("disclaimer");
    }

    /**
     * Converts voucher message received from Accengage into an inbox message.
     */
    public void convertAccengageVoucherMessageToInboxMessage(String displayMessage, String displayTitle, String displayImage) {
        // Each call builds a new data source over the receiver's context and hands it to the
        // repository's getInstance.
        InboxRepository inboxRepository = InboxRepository.getInstance(receiver.getA4SInstance(), new TakeawayInboxDataSource(receiver.getContext()));
        // The message gets id -1 and the current time.
        TakeawayMessage takeawayMessage = new TakeawayMessage(-1, Calendar.getInstance(), true,
                displayMessage, displayTitle, displayImage, true);

        inboxRepository.storeTakeawayMessage(takeawayMessage);
    }

    /**
     * Show a voucher message, also convert it to an inbox message.
     */
    public void showAccengageVoucherMessageDialog(final InApp inApp) {
        HashMap<String, String> params = inApp.getDisplayParameters();
        FrameLayout layout = inApp.getLayout();

        // Clears whatever the in-app layout already holds, so only the voucher view is shown.
        layout.removeAllViews();

        // Picks the tablet layout variant when the context reports a tablet.
        int layoutId = ContextKt.isTablet(layout.getContext()) ? R.layout.accengage_voucher_dialog_tablet : R.layout.accengage_voucher_dialog;

        // Inflates with no parent and attaches the view on the next step, so the layout params
        // from the XML root are not applied.
        View contentView = receiver.getLayoutInflaterInstance().inflate(layoutId, null);

        layout.addView(contentView);

        ((TakeawayTextView) layout.findViewById(R.id.dialogTitle)).setText(params.get("title"));
        String amountString;
        TakeawayTextView amountText = layout.findViewById(R.id.amountText);
        // Percentage wins over amount when it is non-null, and it is shown as given with " %"
        // appended, so "10" becomes "10 %".
        if (params.get("percentage") != null) {
            amountString = params.get("percentage") + " %";
            amountText.setText(amountString);
        } else {
            // A comma decimal is turned into a dot before parsing, so "5,50" becomes 5.50. A value
            // that is not numeric throws NumberFormatException. The "country" parameter picks the
            // currency format by ISO code.
            BigDecimal amount = new BigDecimal(params.get("amount").replace(",", "."));
            Country matchingCountry = ExtensionsKt.byIso((List) configRepository.getCountryList().getValue(), params.get("country"));

            // With no matching country, the amount view keeps its layout text, and the plain
            // decimal (for example "5.50") is used only in the stored inbox body.
            if (matchingCountry != null) {
                amountString = ExtensionsKt.asCurrencyString(amount, matchingCountry.getIsoCode(), matchingCountry.getDefaultLanguage(), configRepository.getCurrentLanguage());

                amountText.setText(amountString);
            } else {
                amountString = amount.toString();
            }
        }

        TakeawayTextView message = layout.findViewById(R.id.message);

        // The message view is changed only when custom parameters exist. If they are null or
        // empty, the layout's own text stays visible.
        if (inApp.getCustomParameters() != null && !inApp.getCustomParameters().isEmpty()) {
            String displayBody = inApp.getCustomParameters().get("acc.display.body");
            if (displayBody != null && !displayBody.isEmpty()) {
                message.setText(displayBody);
            } else {
                message.setVisibility(View.GONE);
            }
        }

        ((TakeawayTextView) layout.findViewById(R.id.inboxHint)).setText(params.get("inboxHint"));
        ((TakeawayTextView) layout.findViewById(R.id.voucherText1)).setText(params.get("voucherText1"));
        ((TakeawayTextView) layout.findViewById(R.id.voucherText2)).setText(params.get("voucherText2"));
        ((TakeawayTextView) layout.findViewById(R.id.validText)).setText(params.get("valid"));

        // Declared final because the copy listener reads its text when clicked, not when the
        // dialog is built.
        final TakeawayTextView voucher = layout.findViewById(R.id.voucherText);
        voucher.setText(params.get("voucher"));

        ((TakeawayTextView) layout.findViewById(R.id.disclaimerText)).setText(params.get("disclaimer"));

        ImageButton closeButton = layout.findViewById(R.id.closeButton);

        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                inApp.dismiss();
            }
        });

        TakeawayTextView copyButton = layout.findViewById(R.id.copyText);
        // The button label is looked up in the dataset by page, section and key strings taken from
        // resources.
        copyButton.setText(dataset.getString(receiver.getContext().getString(R.string.inbox_page),
                receiver.getContext().getString(R.string.inbox_message_section),
                receiver.getContext().getString(R.string.inbox_message_copy)));

        copyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Use android clipboard to copy the voucher to the clipboard.
                ClipboardManager clipboard = (ClipboardManager) receiver.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the voucher text as currently shown under the clip label "voucher".
                ClipData clip = ClipData.newPlainText("voucher", voucher.getText());
                clipboard.setPrimaryClip(clip);

                Toast.makeText(receiver.getContext(), dataset.getString(receiver.getContext().getString(R.string.inbox_page),
                        receiver.getContext().getString(R.string.inbox_message_section),
                        receiver.getContext().getString(R.string.inbox_message_copied)),
                        Toast.LENGTH_LONG).show();
            }
        });

        // The stored body uses the same amount string as the dialog, or the plain decimal when no
        // country matched.
        String body = processText(params, inApp.getCustomParameters(), amountString);
        String title = params.get("title");
        // The "voucherIcon" parameter becomes the stored message's image.
        String smallImageTitle = params.get("voucherIcon");

        // Store this message as an inbox message.
        convertAccengageVoucherMessageToInboxMessage(body, title, smallImageTitle);
    }

    /**
     * Load the unread inbox count and pass it to the receiver.
     */
    public void loadInboxUnreadCount() {
        final InboxRepository inboxRepository = InboxRepository.getInstance(receiver.getA4SInstance(), new TakeawayInboxDataSource(receiver.getContext()));
        inboxRepository.getAccengageInbox(new A4S.Callback<Inbox>() {
            @Override
            public void onResult(Inbox result) {
                // Read inside the callback, so local unread messages are counted when the remote
                // inbox answers.
                int unreadTaMessages = inboxRepository.getTakeawayUnreadMessagesCount();

                // A null inbox result counts as zero remote unread messages.
                int unreadAccengageMessages = result != null ? result.countUnReadMessages() : 0;

                receiver.update(unreadTaMessages + unreadAccengageMessages);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // -1 tells the receiver that the count could not be loaded.
                receiver.update(-1);
            }
        });
    }

    /**
     * Construct one single message out of the InApp message to store in the inbox.
     */
    public String processText(HashMap<String, String> params, Map<String, String> customParams, String amount) {
        // A missing body becomes "" so the text starts with the blank lines. Example: no body,
        // amount "10 %", valid "until May", voucher "ABC", disclaimer "D" gives "\n\n10 %\nuntil
        // May\n\nABC\n\nD". A missing param appears as "null".
        String displayBody = customParams != null ? customParams.get("acc.display.body") : null;
        return (displayBody != null ? displayBody : "") + "\n" +
                "\n" +
                amount + "\n" +
                params.get("valid") + "\n" +
                "\n" +
                params.get("voucher") + "\n" +
                "\n" +
                params.get("disclaimer");
    }

    /**
     * The bundle is always sent. It carries "customer_email" only when the email is non-empty, and
     * is otherwise sent empty.
     */
    public void updateAccengageProfile() {
        String email = userRepository.getUser().getEmail();
        Bundle data = new Bundle();

        if (!Tools.isEmptyString(email)) {
            data.putString("customer_email", email);
        }

        receiver.updateDeviceInfo(data);
    }

    /**
     * Implemented by the host screen, which owns the SDK instance and the UI context used for
     * inflating, toasts and the clipboard.
     */
    public interface AccengageHelperReceiver {
        void updateDeviceInfo(Bundle data);

        A4S getA4SInstance();

        Context getContext();

        void update(int unreadCount);

        LayoutInflater getLayoutInflaterInstance();
    }
}
