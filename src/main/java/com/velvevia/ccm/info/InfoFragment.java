/*
 * Shows an icon and HTML-formatted text for one InfoType passed as an int argument. onViewCreated
 * picks the icon through getInfoIconAttr. It then observes InfoViewModel's safe-content flag, so
 * buildInfoText re-renders the text whenever the flag changes. For the steps-logs type it also
 * observes the step goal and posts step-specific text to the same view. buildInfoText resolves
 * string resources, taking glucose thresholds from the User singleton and text ids from the BP and
 * weight content helpers.
 */
package com.velvevia.ccm.info;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.velvevia.ccm.R;
import com.velvevia.ccm.bg.BGTargetRange;
import com.velvevia.ccm.coreui.BaseFragment;
import com.velvevia.ccm.hypertension.BPContent;
import com.velvevia.ccm.step.StepContent;
import com.velvevia.ccm.user.User;
import com.velvevia.ccm.utils.ViewExtensionsKt;
import com.velvevia.ccm.viewmodel.InfoViewModel;
import com.velvevia.ccm.weightmanagement.WeightContent;

public class InfoFragment extends BaseFragment  {
    /**
     * Holds the same value as InfoActivity's key. newInstance stores the type under it and
     * onViewCreated reads it back.
     */
    public static final String EXTRA_INFO_TYPE_ID = "info_type_id";
    public final BPContent bpContent = new BPContent();
    public final WeightContent weightContent = new WeightContent();
    public StepContent stepContent = new StepContent();

    public InfoFragment() {
    }

    /**
     * Keeping the type in the arguments bundle lets it survive recreation through the no-argument
     * constructor.
     */
    public static InfoFragment newInstance(int infoType) {
        InfoFragment fragment = new InfoFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_INFO_TYPE_ID, infoType);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    public final String buildInfoText(int infoType, boolean bpSafeContent) {
        String info = "";
        if (infoType == InfoType.INFO_BG_METRIC.typeId) {
            info = getString(R.string.info_bg_metric);
        } else if (infoType == InfoType.INFO_BG_LOGS.typeId) {
            // Pre-meal and post-meal ranges come from the current user; the very-high and very-low
            // bounds come from the pre-meal range only.
            BGTargetRange preSetting = User.INSTANCE.getPreMealBGSetting();
            BGTargetRange postSetting = User.INSTANCE.getPostMealBGSetting();

            int veryHigh = preSetting.getVeryHighThreshold();
            int veryLow = preSetting.getVeryLowThreshold();
            int sysPreLow = preSetting.getLowThreshold();
            int sysPostLow = postSetting.getLowThreshold();
            int sysPreHigh = preSetting.getHighThreshold();
            int sysPostHigh = postSetting.getHighThreshold();

            // The arguments go in as consecutive pairs with derived neighbours. Worked example:
            // pre low 80, pre high 130, very low 70 and very high 250 give the pairs 70 and 79,
            // then 131 and 250, and finally 69 and 251.
            info = getString(R.string.info_bg_logs,
                sysPreLow, sysPreHigh,
                sysPostLow, sysPostHigh,
                veryLow, sysPreLow - 1,
                sysPreHigh + 1, veryHigh,
                sysPostHigh + 1, veryHigh,
                veryLow - 1, veryHigh + 1);
        } else if (infoType == InfoType.INFO_BP_METRIC.typeId) {
            info = getString(bpContent.getBPMetricsInfoTextId());
        } else if (infoType == InfoType.INFO_BP_LOGS.typeId) {
            // The frequency text id depends on the safe-content flag; it is resolved to a string
            // first, then substituted into the logs template.
            info = getString(R.string.info_bp_logs, getString(bpContent.getBPLogInfoFreqTextId(bpSafeContent)));
        } else if (infoType == InfoType.INFO_STEPS_METRIC.typeId) {
            info = getString(R.string.info_steps_metric);
        } else if (infoType == InfoType.INFO_WEIGHT_METRIC.typeId) {
            // Both weight branches let the safe-content flag choose which string id the weight
            // helper returns.
            info = getString(weightContent.getWeightMetricInfoTextId(bpSafeContent));
        } else if (infoType == InfoType.INFO_WEIGHT_LOGS.typeId) {
            info = getString(weightContent.getWeightLogsInfoTextId(bpSafeContent));
        }
        return info;
    }

    @AttrRes
    public final int getInfoIconAttr(int infoType) {
        if (infoType == InfoType.INFO_BG_LOGS.typeId || infoType == InfoType.INFO_BG_METRIC.typeId) {
            return R.attr.ic_bg_silhouette;
        } else if (infoType == InfoType.INFO_BP_LOGS.typeId || infoType == InfoType.INFO_BP_METRIC.typeId) {
            return R.attr.ic_bp_silhouette;
        } else if (infoType == InfoType.INFO_STEPS_LOGS.typeId || infoType == InfoType.INFO_STEPS_METRIC.typeId) {
            return R.attr.ic_steps_silhouette;
        } else if (infoType == InfoType.INFO_WEIGHT_METRIC.typeId || infoType == InfoType.INFO_WEIGHT_LOGS.typeId) {
            return R.attr.ic_weight_silhouette;
        }

        return 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolBar(R.string.info_toolbar, true, true);
        ImageView imageView = view.findViewById(R.id.info_image);
        final TextView textView = view.findViewById(R.id.info_content);
        Bundle args = getArguments();
        // Without arguments nothing is bound, so the image and text stay as inflated.
        if (args != null) {
            // getInt yields 0 if the key is missing, which matches INFO_BG_METRIC. The activity's
            // -1 default matches no type, giving no icon and empty text.
            final int infoType = args.getInt(EXTRA_INFO_TYPE_ID);
            int imageAttrId = getInfoIconAttr(infoType);
            if (imageAttrId != 0) {
                // The theme attribute is turned into a drawable resource id through the image view
                // before it is loaded.
                imageView.setImageResource(ViewExtensionsKt.getResourceIdByAttr(imageView, imageAttrId));
            }

            // The view model is scoped to this fragment, so it survives view recreation but not
            // removal of the fragment.
            InfoViewModel viewModel = new ViewModelProvider(this).get(InfoViewModel.class);

            // Observing with the view lifecycle owner stops callbacks once the view is destroyed.
            // Each new flag value rebuilds the whole text.
            viewModel.getShowSafeContent()
                    .observe(getViewLifecycleOwner(), (bpSafeContent) -> updateInfoText(textView, infoType, bpSafeContent));

            // Only the steps-logs type listens for the step goal. Because the update is posted to
            // the view's queue, the step text is set after the current callback and replaces the
            // empty text from the safe-content observer.
            if (infoType == InfoType.INFO_STEPS_LOGS.typeId) {
                viewModel.getStepGoalLiveData()
                        .observe(getViewLifecycleOwner(), stepGoal -> postStepInfoUpdate(textView, stepGoal));
            }
        }
    }

    private void updateInfoText(TextView textView, int infoType, boolean bpSafeContent) {
        String info = buildInfoText(infoType, bpSafeContent);
        // The text is parsed as HTML, so markup in the string resources shows as formatting.
        textView.setText(Html.fromHtml(info));
    }

    private void updateStepInfo(final TextView textView, Integer stepGoal) {
        // The text for the given step goal comes from StepContent and replaces whatever the view
        // showed.
        textView.setText(Html.fromHtml(stepContent.getStepInfoText(stepGoal)));
    }

    private void postStepInfoUpdate(final TextView textView, Integer stepGoal){
        textView.post(()->updateStepInfo(textView, stepGoal));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching, because the fragment manager adds it to the
        // container itself.
        return inflater.inflate(R.layout.fragment_info, container, false);
    }
}
