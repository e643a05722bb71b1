/*
 * Shows a three-level rating screen and turns the chosen level into a next step. The bad and good
 * levels lead to an email to the email_address string; the excellent level leads to the app's
 * store page. The starting level arrives as an int argument from newInstance and is mapped to a
 * RateLevel in onCreate. It is drawn in onViewCreated after bindViews has found the views, and
 * icon clicks redraw through the show*State methods. After each outgoing action, a host that
 * implements OnRateActionListener is told through onActionCompleted.
 */
package com.selvenor.ratemodule;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The fragment is the click listener for all six clickable views, so onClick tells them apart by
 * view id.
 */
public class RateFragment2 extends Fragment implements View.OnClickListener{

    /**
     * These view fields are null until bindViews runs in onViewCreated; a show*State call before
     * then throws NullPointerException.
     */
    private TextView askButton;
    private TextView sendButton;
    private TextView giveButton;
    private TextView commentTitle;
    private TextView commentSubtitle;
    private ImageView badIcon;
    private ImageView goodIcon;
    private ImageView excellentIcon;
    private TextView badLabel;
    private TextView goodLabel;
    private TextView excellentLabel;
    /**
     * Default when no arguments are set; overwritten in onCreate() from the "selected_key" argument.
     */
    private RateLevel rating = RateLevel.EXCELLENT;

    /**
     * Set only in onAttach, and only when the host context implements the interface. Otherwise it
     * stays null and the button actions notify no one.
     */
    private OnRateActionListener listener;

    /**
     * The inflated layout must contain all eleven RateViewIds ids. findViewById returns null for a
     * missing id, and onViewCreated or a show*State call then throws NullPointerException.
     */
    private void bindViews(View view) {
        this.askButton = view.findViewById(RateViewIds.btnAsk);
        this.sendButton = view.findViewById(RateViewIds.btnSend);
        this.giveButton = view.findViewById(RateViewIds.btnGive);
        this.commentTitle = view.findViewById(RateViewIds.tvComment1);
        this.commentSubtitle = view.findViewById(RateViewIds.tvComment2);
        this.badIcon = view.findViewById(RateViewIds.imgBad);
        this.goodIcon = view.findViewById(RateViewIds.imgGood);
        this.excellentIcon = view.findViewById(RateViewIds.imgExcellent);
        this.badLabel = view.findViewById(RateViewIds.tvBad);
        this.goodLabel = view.findViewById(RateViewIds.tvGood);
        this.excellentLabel = view.findViewById(RateViewIds.tvExcellent);
    }

    /**
     * selectedLevel maps 0 to BAD, 1 to GOOD and 2 to EXCELLENT; any other value falls back to
     * EXCELLENT in onCreate().
     */
    public static RateFragment2 newInstance(int selectedLevel) {
        // The level travels in the arguments Bundle because the framework re-creates fragments
        // with the no-argument constructor and restores their arguments.
        Bundle args = new Bundle();
        args.putInt("selected_key", selectedLevel);
        RateFragment2 fragment = new RateFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    private void composeFeedbackEmail() {
        // Builds a mailto URI with the address and a body query. Uri.encode percent-encodes the
        // body so spaces or an ampersand inside it cannot break the query; for example, "Hi there"
        // becomes Hi%20there.
        String emailUri = "mailto:" + getString(RatingStrings.email_address) + "?body=" + Uri
                .encode(getString(RatingStrings.write_problems_suggestions));
        // The name always has brackets and a suffix, so it is never empty and the check below
        // always passes. The "Sample Tool" fallback is used only when getContext() returns null.
        String appName = "[" + (getContext() != null ? getContext().getPackageName() : "Sample Tool") + "] Feedback";
        if (!TextUtils.isEmpty(appName)) {
            // The subject is appended after an ampersand. For the package com.example.app this
            // gives subject=%5Bcom.example.app%5D%20Feedback, because Uri.encode escapes brackets
            // and spaces.
            emailUri += "&subject=" + Uri.encode(appName);
        }
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle that scheme; the
        // chooser title comes from the send_email string.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(emailUri));
        startActivity(Intent.createChooser(intent, getString(RatingStrings.send_email)));
    }

    private void openStoreListing() {
        String appId = getString(RatingStrings.application_id);
        // The market scheme opens the store app directly. The web URL in the catch block points to
        // the same listing and is used when no app handles market links.
        final Uri marketUri = Uri.parse("market://details?id=" + appId);
        Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
        // FLAG_ACTIVITY_NEW_DOCUMENT exists only from API 21, so older versions use
        // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET instead. Together with NO_HISTORY and MULTIPLE_TASK,
        // the store page opens as its own task and leaves no history entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The fallback intent carries none of the flags set above.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appId)));
        }
    }

    /**
     * The three show*State methods each set every view, so switching between levels leaves no
     * leftovers from the previous state. They need the views bound and getContext() non-null.
     */
    private void showBadState() {
        commentTitle.setText(getContext().getString(RatingStrings.need_help));
        commentSubtitle.setText(getContext().getString(RatingStrings.dont_worry));
        askButton.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.GONE);
        giveButton.setVisibility(View.GONE);
        badIcon.setSelected(true);
        goodIcon.setSelected(false);
        excellentIcon.setSelected(false);
        // The selected level's label gets colorAccent and the other two labels get text_color,
        // matching which icon is marked selected.
        badLabel.setTextColor(getContext().getResources().getColor(RatingColors.colorAccent));
        goodLabel.setTextColor(getContext().getResources().getColor(RatingColors.text_color));
        excellentLabel.setTextColor(getContext().getResources().getColor(RatingColors.text_color));
    }

    /**
     * For the top level, only the give button is shown, and it leads to openStoreListing.
     */
    private void showExcellentState() {
        commentTitle.setText(getContext().getString(RatingStrings.thank_you));
        commentSubtitle.setText(getContext().getString(RatingStrings.please_give));
        askButton.setVisibility(View.GONE);
        sendButton.setVisibility(View.GONE);
        giveButton.setVisibility(View.VISIBLE);
        badIcon.setSelected(false);
        goodIcon.setSelected(false);
        excellentIcon.setSelected(true);
        badLabel.setTextColor(getContext().getResources().getColor(RatingColors.text_color));
        goodLabel.setTextColor(getContext().getResources().getColor(RatingColors.text_color));
        excellentLabel.setTextColor(getContext().getResources().getColor(RatingColors.colorAccent));
    }

    /**
     * For the middle level, only the send button is shown. It opens the same email as the bad
     * level's ask button, with different prompt texts.
     */
    private void showGoodState() {
        commentTitle.setText(getContext().getString(RatingStrings.give_suggestion));
        commentSubtitle.setText(getContext().getString(RatingStrings.or_may_be));
        askButton.setVisibility(View.GONE);
        sendButton.setVisibility(View.VISIBLE);
        giveButton.setVisibility(View.GONE);
        badIcon.setSelected(false);
        goodIcon.setSelected(true);
        excellentIcon.setSelected(false);
        badLabel.setTextColor(getContext().getResources().getColor(RatingColors.text_color));
        goodLabel.setTextColor(getContext().getResources().getColor(RatingColors.colorAccent));
        excellentLabel.setTextColor(getContext().getResources().getColor(RatingColors.text_color));
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The instanceof check guards the cast. A host that does not implement the interface is
        // accepted, and listener keeps its current value.
        if (context instanceof OnRateActionListener) {
            listener = (OnRateActionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 when the key is missing, so arguments without selected_key give
        // BAD rather than the EXCELLENT field default.
        if (getArguments() != null) {
            int selected = getArguments().getInt("selected_key");
            switch (selected) {
                case 0:
                    rating = RateLevel.BAD;
                    break;
                case 1:
                    rating = RateLevel.GOOD;
                    break;
                case 2:
                    rating = RateLevel.EXCELLENT;
                    break;
                default:
                    rating = RateLevel.EXCELLENT;
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Icon clicks only redraw and never store into rating. When the view is recreated,
        // onViewCreated shows the level from the arguments again.
        if (v.getId() == RateViewIds.imgBad) {
            showBadState();
        } else if (v.getId() == RateViewIds.imgGood) {
            showGoodState();
        } else if (v.getId() == RateViewIds.imgExcellent) {
            showExcellentState();
        } else if (v.getId() == RateViewIds.btnAsk) {
            // startActivity returns once the chooser is launched, so onActionCompleted fires
            // before the user has sent anything.
            composeFeedbackEmail();
            if (listener != null)
                listener.onActionCompleted();
        } else if (v.getId() == RateViewIds.btnSend) {
            composeFeedbackEmail();
            if (listener != null)
                listener.onActionCompleted();
        } else if (v.getId() == RateViewIds.btnGive) {
            openStoreListing();
            if (listener != null)
                listener.onActionCompleted();
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(RatingLayouts.fragment_second, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the listeners are set and before the first show*State call,
        // since both use them.
        bindViews(view);
        this.badIcon.setOnClickListener(this);
        this.goodIcon.setOnClickListener(this);
        this.excellentIcon.setOnClickListener(this);
        this.askButton.setOnClickListener(this);
        this.sendButton.setOnClickListener(this);
        this.giveButton.setOnClickListener(this);
        // Draws the level set in onCreate; after this, only onClick changes the display.
        switch (rating) {
            case BAD:
                showBadState();
                break;
            case GOOD:
                showGoodState();
                break;
            case EXCELLENT:
                showExcellentState();
                break;
            default:
                showExcellentState();
        }
    }

    /**
     * Callback for RateFragment2 buttons
     */
    public interface OnRateActionListener {
        /**
         * Called right after an email chooser or the store page is started, for each of the three
         * buttons; icon clicks do not call it.
         */
        void onActionCompleted();
    }

}
