/*
 * Binds a food feed item to a home screen card that shows the most recent food entry.
 * setupWithContent casts the item to FoodCardData. When there is a last entry, it loads that
 * entry's image with rounded corners, shows its meal tag and abbreviated time, and makes the whole
 * card open the food log. Opening the food log sends an analytics event and navigates away from
 * the home fragment.
 */
package com.velvevia.ccm.homescreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.api.ChronicCare;
import com.velvevia.ccm.databinding.HomescreenFoodCardBinding;
import com.velvevia.ccm.db.entity.FoodEntry;
import com.velvevia.ccm.db.entity.custombean.FoodCardData;
import com.velvevia.ccm.dbModels.FeedItem;
import com.velvevia.ccm.extensions.AnalyticsExtensionKt;
import com.velvevia.ccm.extensions.JodaDateTimeConverterKt;
import com.velvevia.ccm.utils.UIHelper;
import com.velvevia.ccm.utils.ViewExtensionsKt;

import kotlin.Unit;

public class HomeScreenFoodViewHolder extends HomeScreenBaseViewHolder {

    public final TextView titleView;

    public TextView tagView;
    public TextView timestampView;
    public ImageView imageView;
    /**
     * Corner radius in pixels, loaded once from the dp_8 dimension on the first bind that has an
     * entry; zero means it has not been loaded yet.
     */
    public int cornerRadius = 0;

    public HomeScreenFoodViewHolder(@NonNull HomescreenFoodCardBinding binding) {
        super(binding.getRoot());
        this.titleView = binding.foodCardTitle.homescreenCardTitle;
        this.tagView = binding.foodTag;
        this.timestampView = binding.foodTimestamp;
        this.imageView = binding.foodImage;
        UIHelper.setRoleDescriptionForView(titleView, R.string.accessibility_role_card);
    }

    /**
     * Static so it can be passed as a method reference; it returns null where the Kotlin callback
     * expects Unit.
     */
    public static Unit openFoodLog(View view) {
        AnalyticsExtensionKt.sendEvent(EventsHelper.EventNames.foodHomescreenCardClicked, null);
        NavDirections action = HomeScreenFragmentDirections.foodLogAction();
        ViewExtensionsKt.safeNavigation(view, R.id.home_fragment, action);
        return null;
    }

    @Override
    public void setupWithContent(@NonNull FeedItem feedItem) {
        super.setupWithContent(feedItem);
        setupTitleView(titleView, true, R.string.food_card_title, R.attr.ic_food);
        FoodCardData content = (FoodCardData)feedItem;

        FoodEntry lastFoodEntry = content.getLastFoodEntry();
        // With no entry, the image, tag and timestamp are cleared and no click listener is
        // attached.
        if(lastFoodEntry == null) {
            Glide.with(imageView).clear(imageView);
            tagView.setText(null);
            timestampView.setText(null);
            // Removing the listener keeps an empty card from navigating through a click handler
            // set by an earlier bind.
            this.outerView.setOnClickListener(null);
            return;
        }

        if (cornerRadius == 0) {
            cornerRadius = (int) ChronicCare.appContext.getResources().getDimension(R.dimen.dp_8);
        }

        // Center crop runs before rounding, so the corners are cut from the cropped image. The
        // RESOURCE disk cache stores that transformed result, and the grey placeholder shows while
        // the image loads.
        Glide.with(imageView).load(lastFoodEntry.getAuthorizedImageUrl()).
                transform(new CenterCrop(), new RoundedCorners(cornerRadius)).
                diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                placeholder(R.drawable.img_placeholder_gray_bg).
                into(imageView);

        tagView.setText(lastFoodEntry.getSelectedMealTag().getDisplayName());
        timestampView.setText(JodaDateTimeConverterKt.abbrMonthDayTime(lastFoodEntry.getDisplayTime(), true, true, null));

        ViewExtensionsKt.handleOnClickListener(this.outerView, HomeScreenFoodViewHolder::openFoodLog);
    }
}
