/*
 * Lays out a home screen that stacks its child screens into one scroll view and animates a
 * title-bar overlay as the user scrolls. setupScreenWithData calls setupChildScreens, which builds
 * one controller per child screen and picks out the top card and its consult button. A layout
 * listener then builds the overlay views and computes transitionStartY and transitionEndY once the
 * top card has a height. Each scroll calls updateTitleBarTransition, which picks one of three
 * states from the scroll position. The blur source bitmap lives in mainAct.imageToBlur, which
 * captureBackgroundBlur fills and resetTitleBarImage replaces.
 */
package com.gardafen.members.sdk.controllers;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.nav.ScreenActivityType;
import com.gardafen.members.sdk.nav.ScreenTransitionDataKey;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.views.BlurredTitleBarView;
import com.gardafen.members.sdk.views.CallToActionButton;
import com.gardafen.members.sdk.views.HomeScreenShadingContainer;
import com.gardafen.members.sdk.views.ScrollChangeListener;
import com.gardafen.members.sdk.views.TitleBarMaskingImageView;

import java.util.ArrayList;
import java.util.HashMap;

public final class MyGardafenViewController extends BaseViewController {

    public static final String NAME = "MyGardafenViewController";

    /**
     * Mask drawn inside shadingContainer; it is recreated on each pass of the layout listener and
     * redrawn with the scroll offset at the end of every updateTitleBarTransition.
     */
    public TitleBarMaskingImageView titleBarMask;
    /**
     * Strip of height gardafen_title_bar_blur_start_margin, shifted up so that only a
     * navigation-bar-high band at its bottom stays inside companionContainer.
     */
    public ImageView companionImage;
    /**
     * Overlay attached to the top card's root view; holds the mask, the blurred title bar and,
     * while the scroll is at or before transitionEndY, the companion button.
     */
    public HomeScreenShadingContainer shadingContainer;
    /**
     * Overlay attached to this controller's root view rather than to the scrolled content; the
     * companion button moves here once the scroll passes transitionEndY.
     */
    public FrameLayout companionContainer;
    /**
     * Last child whose params contain "TDScreenOptionIsTopCard"; null when no child has that
     * option, which turns off the button transition.
     */
    public BaseViewController topCardController;
    /** Controllers of the child screens, in the order setupChildScreens stacks them. */
    public ArrayList<BaseViewController> childVC = new ArrayList<>();
    /**
     * Last blur level applied to blurredTitleBar, so setBlurLevel runs only when the computed
     * level changes.
     */
    public int blurStep;
    public BlurredTitleBarView blurredTitleBar;
    /**
     * Button field named "requestConsultButton" in the top card's fields.
     */
    public CallToActionButton consultButton;
    /**
     * Copy of the consult button, built from the same field, that takes its place on screen during
     * and after the transition.
     */
    public CallToActionButton companionButton;
    /**
     * Top card height from the last layout pass in which it was non-zero; stays 0 until then.
     */
    public float rootHeight;
    /**
     * Consult button background colour; the companion button fades its alpha from this to 0 across
     * the transition.
     */
    public int buttonBgColor;
    public int labelColor;
    /**
     * Scroll offset where the consult button hands over to the companion button; for example, with
     * transitionEndY 886, button height 96 and rootHeight - button bottom 100, it is 886 - 96 -
     * 100 = 690.
     */
    public float transitionStartY;
    /**
     * Scroll offset where the top card, minus the navigation bar and one separator, has scrolled
     * away; rootHeight 1000, bar 112 and separator 2 give 886.
     */
    public float transitionEndY;

    /**
     * Stops the pull-to-refresh spinner before the base class handles the failure.
     */
    @Override
    public void actionFailureCompletion(final com.gardafen.members.sdk.api.Error error) {

        swipeRefresh.setRefreshing(false);
        super.actionFailureCompletion(error);
    }

    /**
     * Stops the pull-to-refresh spinner before the base class handles the response.
     */
    @Override
    public void actionSuccessCompletion(final URLResponse response) {

        swipeRefresh.setRefreshing(false);
        super.actionSuccessCompletion(response);
    }

    /**
     * Re-arms the pending accessibility focus on the progress bar title each time the activity
     * resumes.
     */
    @Override
    public void onActivityResumed() {

        super.onActivityResumed();
        postFocusProgressBar();
    }

    /**
     * Recaptures the blurred title bar image, which also scrolls back to the top.
     */
    @Override
    public void onConfigurationChanged() {

        super.onConfigurationChanged();
        resetTitleBarImage();
    }

    /**
     * Sets the title state to match the current scroll position, enables pull-to-refresh so that a
     * pull re-requests the screen action, and moves accessibility focus to the progress bar title.
     * The focus step runs only when no auth overlay or video consult is showing, this is the top
     * controller and actions are allowed.
     */
    @Override
    public void onStart(final @NonNull ScreenActivityType type, final @Nullable HashMap<ScreenTransitionDataKey, Object> dataMap) {

        super.onStart(type, dataMap);

        if (rootScrollView.getScrollY() <= transitionStartY) {

            navigationController.showTitle(false);
        } else {

            navigationController.hideTitle(false);
        }

        if (swipeRefresh != null) {

            swipeRefresh.setRefreshEnabled(true);
            swipeRefresh.setBackgroundDark();
            swipeRefresh.setOnRefreshListener(this::screenActionRequested);
        }

        if (!mainAct.isAuthOverlayShowing() && !ApiInstance.videoConsultRunning) {

            if (navigationController.getTopController() == this) {

                if (!navigationController.isActionDisallowed()) {

                    navigationController.progressBarTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

                    if (!navigationController.progressBarTitle.isFocused()) {

                        navigationController.progressBarTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds childVC and screenItemsContainer from scratch, so calling it again does not
     * duplicate children. Inside the loop the local childVC shadows the list field, so the list is
     * reached through this.childVC.
     */
    public void setupChildScreens() {

        screenItemsContainer.removeAllViews();
        childVC.clear();

        for (int i = 0; i < screenData.childScreens.size(); i++) {

            final Screen childScreen = screenData.childScreens.get(i);
            final FrameLayout containerView = (FrameLayout) mainAct.getLayoutInflater().inflate(R.layout.gardafen_child_screen, screenItemsContainer, false);

            if (ApiInstance.isAutomatedTesting) {

                containerView.setContentDescription(mainAct.getString(R.string.testing_root_view));
            }

            screenItemsContainer.addView(containerView);

            // Every child after the first gets a grey separator, added to its inner items
            // container before its controller fills that container.
            if (i != 0) {

                addSeparatorView(containerView);
            }

            // The controller is looked up in mainAct.viewControllers by the child screen's
            // osController value and then given this screen's request and response before it is
            // set up.
            final BaseViewController childVC = mainAct.viewControllers.get(childScreen.osController);

            this.childVC.add(childVC);
            childVC.setNavigationController(navigationController, containerView);
            childVC.urlRequest = urlRequest;
            childVC.urlResponse = urlResponse;
            childVC.setupScreenWithData(childScreen);

            containerView.setBackgroundColor(childVC.backgroundColor);

            // If several children carry the top-card option, the last one wins; its background
            // image, when present, feeds an existing blurred title bar.
            if (childVC.screenData.params.contains("TDScreenOptionIsTopCard")) {

                topCardController = childVC;

                if (blurredTitleBar != null) {

                    if (topCardController.backgroundImage != null) {

                        blurredTitleBar.setSource(topCardController.backgroundImage);
                    }
                }

                for (final Field field : topCardController.screenData.fields) {

                    if (field.name.equals("requestConsultButton")) {

                        final View view = field.view;

                        if (view != null) {

                            if (view instanceof CallToActionButton) {

                                consultButton = (CallToActionButton) view;
                            }
                        }
                    }
                }
            }

            // Only the first child gets top padding: 90 dp with a title or -25 dp without one, so
            // at density 3 that is 270 px or -75 px.
            if (i == 0) {

                final int titleBarHeight = childVC.screenData.title.isEmpty() ? -25 : 90;
                final int topPadding = Math.round(titleBarHeight * ApiInstance.density);

                childVC.screenItemsContainer.setPadding(0, topPadding, 0, childVC.screenItemsContainer.getPaddingBottom());
            }
        }
    }

    /**
     * Sets up the screen in this order: base setup, footer padding, child screens, the
     * overlay-building layout listener, then the title, the scroll listener and the width
     * listener. The child screens must exist before the listener runs, because it reads
     * topCardController.
     */
    @Override
    public void setupScreenWithData(final Screen screen) {

        super.setupScreenWithData(screen);

        // With no footer fields, both the footer and the item container lose their padding; this
        // class's override of setScreenItemsContainerBottomPadding zeroes all four sides.
        if (screenData.footerFields.size() == 0) {

            footerItemsContainer.setPadding(0, 0, 0, 0);
            setScreenItemsContainerBottomPadding();
        }

        setupChildScreens();

        rootScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Builds the title bar overlay views; keeps listening until the top card has a measured height.
        rootScrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(final View v, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {

                // Runs on every layout pass until the top card has a height, and replaces the
                // overlay views of the previous pass with new ones on each pass.
                if (shadingContainer != null && shadingContainer.getParent() != null) {

                    ((ViewGroup) shadingContainer.getParent()).removeView(shadingContainer);
                }

                if (companionContainer != null && companionContainer.getParent() != null) {

                    ((ViewGroup) companionContainer.getParent()).removeView(companionContainer);
                }

                // The shading container starts fully transparent and is only made visible by the
                // first updateTitleBarTransition.
                shadingContainer = new HomeScreenShadingContainer(mainAct);
                shadingContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                companionContainer = new FrameLayout(mainAct);
                companionContainer.setVisibility(View.INVISIBLE);

                companionImage = new ImageView(mainAct);
                companionImage.setScaleType(ImageView.ScaleType.FIT_XY);
                companionImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mainAct.getResources().getDimensionPixelSize(R.dimen.gardafen_title_bar_blur_start_margin)));

                // With a blur start margin of 300 px and a 112 px navigation bar, the image moves
                // up by 188 px, so its bottom 112 px line up with the bar.
                final int topMargin = mainAct.getResources().getDimensionPixelSize(R.dimen.gardafen_title_bar_blur_start_margin) - mainAct.getResources().getDimensionPixelSize(R.dimen.gardafen_navigation_bar_height);

                companionImage.setTranslationY(- topMargin);
                companionContainer.addView(companionImage);

                if (topCardController != null) {

                    final ViewGroup topCardRootView = topCardController.rootView;

                    if (topCardRootView != null) {

                        topCardRootView.addView(shadingContainer);
                    }
                }

                if (rootView != null) {

                    rootView.addView(companionContainer);
                }

                shadingContainer.removeAllViews();
                shadingContainer.setAlpha(0.0f);

                titleBarMask = new TitleBarMaskingImageView(mainAct);
                shadingContainer.addView(titleBarMask);

                // Without a top card there is nothing to transition, so the listener removes
                // itself after one pass; companionButton then stays null and scrolling only
                // repositions the shading container.
                if (topCardController == null) {

                    rootScrollView.removeOnLayoutChangeListener(this);
                    return;
                }

                if (topCardController.backgroundImage != null) {

                    blurredTitleBar = new BlurredTitleBarView(mainAct);
                    blurredTitleBar.setSource(topCardController.backgroundImage);
                    blurredTitleBar.setCompanionImageView(companionImage);
                    shadingContainer.addView(blurredTitleBar);
                }

                // A zero height means the top card is not measured yet. The listener stays
                // registered and the next pass rebuilds everything, including the companion
                // button.
                if (topCardController.rootView.getHeight() != 0) {

                    rootHeight = topCardController.rootView.getHeight();

                    for (final Field field : topCardController.screenData.fields) {

                        if (field.name.equals("requestConsultButton")) {

                            final View view = field.view;

                            if (view != null) {

                                if (view instanceof CallToActionButton) {

                                    consultButton = (CallToActionButton) view;
                                    buttonBgColor = consultButton.getBgColor();
                                    labelColor = ColorUtils.colorForColorString(mainAct, field.textColor);

                                    // The companion button copies the consult button's field but
                                    // uses fixed side margins and the standard call-to-action
                                    // height, and starts hidden.
                                    companionButton = new CallToActionButton(mainAct, field);
                                    shadingContainer.addView(companionButton);

                                    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, consultButton.getHeight());
                                    layoutParams.leftMargin = layoutParams.rightMargin = mainAct.pixDimen(R.dimen.gardafen_general_horizontal_margin);
                                    layoutParams.topMargin = 0;
                                    layoutParams.height = mainAct.pixDimen(R.dimen.gardafen_call_to_action_button_height);
                                    companionButton.setLayoutParams(layoutParams);

                                    if (companionButton.getLabel() != null) {

                                        final RelativeLayout.LayoutParams labelLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        labelLayout.leftMargin = mainAct.pixDimen(R.dimen.gardafen_call_to_action_button_padding);
                                        labelLayout.addRule(RelativeLayout.CENTER_VERTICAL);
                                        companionButton.getLabel().setLayoutParams(labelLayout);
                                    }

                                    companionButton.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }

                    // With its own background image the top card is captured fresh; otherwise the
                    // mask reuses whatever bitmap mainAct already holds, which may be null.
                    if (topCardController.backgroundImage != null) {

                        captureBackgroundBlur();
                    } else {

                        titleBarMask.setBitmap(mainAct.imageToBlur);
                    }

                    // Stop listening for layout changes if root controller's layout is complete.
                    rootScrollView.removeOnLayoutChangeListener(this);
                }

                // Computed on every pass, so the value is only final after the pass in which
                // rootHeight was set; transitionStartY also needs consultButton, otherwise it
                // keeps its previous value.
                transitionEndY = rootHeight - mainAct.pixDimen(R.dimen.gardafen_navigation_bar_height) - mainAct.pixDimen(R.dimen.gardafen_general_separator);

                if (consultButton != null) {

                    transitionStartY = transitionEndY - consultButton.getHeight() - (rootHeight - consultButton.getBottom());
                }
            }
        });

        navigationController.setTitleText(screen.title, screen.barColor);
        navigationController.getProgressBarShade().setVisibility(View.INVISIBLE);
        // The scroll listener needs shadingContainer, titleBarMask and companionContainer, which
        // the layout listener creates; a scroll before the first layout pass finds them unset.
        rootScrollView.setOnScrollChangeListener(new ScrollChangeListener() {

            @Override
            public void onScroll() {

                updateTitleBarTransition();
            }
        });

        // Rebuild the blurred title bar image whenever the content width changes.
        // Any content width change rebuilds the blur image, which also scrolls back to the top.
        mainAct.setOnContentWidthChangedListener(width -> resetTitleBarImage());
        // Arms the accessibility focus for the first display of the screen.
        postFocusProgressBar();
    }

    /**
     * Stores the focus runnable in mainAct.postPinRunnable; mainAct decides when it runs. Under
     * automated testing nothing is stored and any earlier runnable stays.
     */
    public final void postFocusProgressBar() {

        if (!ApiInstance.isAutomatedTesting) {

            mainAct.postPinRunnable = new Runnable() {

                @Override
                public void run() {

                    // Focus the progress bar title, sending the event a second time if focus was not taken.
                    navigationController.progressBarTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

                    if (!navigationController.progressBarTitle.isFocused()) {

                        navigationController.progressBarTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                }
            };
        }
    }

    /**
     * The separator uses LinearLayout params and the separator dimension, and is placed inside the
     * child's gardafen_screen_items_container rather than in the outer FrameLayout.
     */
    public final void addSeparatorView(final FrameLayout parentView) {

        final View separator = new View(mainAct);
        separator.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mainAct.pixDimen(R.dimen.gardafen_general_separator)));
        separator.setBackgroundColor(mainAct.getResources().getColor(R.color.lightGrayColor));

        final ViewGroup container = parentView.findViewById(R.id.gardafen_screen_items_container);
        container.addView(separator);
    }

    /**
     * Hides the title with animation while this screen is being popped.
     */
    @Override
    public void onStartPopTransition() {

        navigationController.hideTitle(true);
    }

    /**
     * Chooses a state from scrollY: between transitionStartY and transitionEndY inclusive it
     * interpolates, below the start it shows the consult button, and past the end it pins the
     * companion button in the top bar. The scroll offset is applied as translationY to the shading
     * container, which counters the movement of its parent in the scrolled content.
     */
    public final void updateTitleBarTransition() {

        shadingContainer.setAlpha(1.0f);
        shadingContainer.setVisibility(View.VISIBLE);
        shadingContainer.setTranslationX(0.f);
        shadingContainer.setTranslationY(rootScrollView.getScrollY());

        if (companionButton == null) {

            return;
        }

        // Mid-transition: value runs from 0 at the start to 1 at the end. With start 600, end 800
        // and scrollY 700, value is 0.5, a 255 alpha becomes round(127.5) = 128, and the label
        // moves 5 dp × 0.5.
        if (rootScrollView.getScrollY() >= transitionStartY && rootScrollView.getScrollY() <= transitionEndY) {

            companionContainer.setVisibility(View.INVISIBLE);

            if (topCardController != null) {

                final View topCardRootView = topCardController.rootView;

                if (topCardRootView != null) {

                    topCardRootView.setVisibility(View.VISIBLE);
                }
            }

            // The button may still be in companionContainer after a scroll past the end, so it is
            // moved back into the scrolling overlay.
            if (companionButton.getParent() == companionContainer) {

                companionContainer.removeView(companionButton);
                shadingContainer.addView(companionButton);
            }

            navigationController.hideTitle(false);

            consultButton.setVisibility(View.INVISIBLE);
            companionButton.setVisibility(View.VISIBLE);

            final float value = (rootScrollView.getScrollY() - transitionStartY) / (transitionEndY - transitionStartY);

            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) companionButton.getLayoutParams();

            // With a 96 px button and a 40 px max bottom padding, the example above gives a top
            // margin of -700 + 600 + 96 + 20 = 16, and side margins shrink toward 0 as value nears
            // 1.
            final int extraPadding = Math.round(mainAct.pixDimen(R.dimen.gardafen_card_screen_max_bottom_padding) * value);

            layoutParams.topMargin = (-rootScrollView.getScrollY() + (int) transitionStartY) + consultButton.getHeight() + extraPadding;
            layoutParams.rightMargin = layoutParams.leftMargin = mainAct.pixDimen(R.dimen.gardafen_general_horizontal_margin) - Math.round(mainAct.getResources().getDimension(R.dimen.gardafen_general_horizontal_margin) * value);
            companionButton.setLayoutParams(layoutParams);

            final int newBgAlpha = Math.round(Color.alpha(buttonBgColor) * (1.0f - value));
            final int newBgColor = Color.argb(newBgAlpha, Color.red(buttonBgColor), Color.green(buttonBgColor), Color.blue(buttonBgColor));
            companionButton.setBackgroundColor(newBgColor);

            final float labelOffset = ApiInstance.density * 5.f;
            companionButton.getLabel().setTranslationY(labelOffset * value);
            companionButton.getIcon().setTranslationY(labelOffset * value);

            final int newLabelColor = ColorUtils.blendColor(labelColor, Color.WHITE, value);

            companionButton.getLabel().setTextColor(newLabelColor);
            companionButton.getIcon().setColorFilter(newLabelColor);

            // The blur starts once less than the blur start margin of the top card remains
            // visible. With a 300 px margin, 240 px left and density 2, transitionY is -60, the
            // level is floor(60 / 2 / 3) = 10 and setBlurLevel gets 9. Levels below 1 are clamped
            // to 1, so the minimum applied is 0.
            final int bottomY = topCardController.rootView.getHeight() - rootScrollView.getScrollY();

            if (bottomY < mainAct.pixDimen(R.dimen.gardafen_title_bar_blur_start_margin)) {

                final float transitionY = bottomY - mainAct.pixDimen(R.dimen.gardafen_title_bar_blur_start_margin);
                final int blurLevel = (int) Math.floor(- transitionY / ApiInstance.density / 3.f);
                final int currentLevel = blurLevel < 1 ? 1 : blurLevel;

                if (blurredTitleBar != null && blurStep != currentLevel) {

                    blurStep = currentLevel;

                    blurredTitleBar.setBlurLevel(currentLevel - 1);
                    blurredTitleBar.setVisibility(View.VISIBLE);
                    titleBarMask.setVisibility(View.GONE);
                }

                if (blurredTitleBar != null) {

                    blurredTitleBar.setTranslationY(transitionY);
                }

            } else {

                if (blurredTitleBar != null) {

                    blurredTitleBar.setVisibility(View.INVISIBLE);
                }

                titleBarMask.setVisibility(View.VISIBLE);
            }

        } else if (rootScrollView.getScrollY() <= transitionStartY) {

            companionContainer.setVisibility(View.INVISIBLE);

            if (topCardController != null) {

                final View topCardRootView = topCardController.rootView;

                if (topCardRootView != null) {

                    topCardRootView.setVisibility(View.VISIBLE);
                }
            }

            if (companionButton.getParent() == companionContainer) {

                companionContainer.removeView(companionButton);
                shadingContainer.addView(companionButton);
            }

            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) companionButton.getLayoutParams();
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = 0;
            companionButton.setLayoutParams(layoutParams);

            navigationController.showTitle(false);

            consultButton.setVisibility(View.VISIBLE);
            companionButton.setVisibility(View.INVISIBLE);

            if (blurredTitleBar != null) {

                blurredTitleBar.setVisibility(View.INVISIBLE);
            }

            titleBarMask.setVisibility(View.VISIBLE);

        } else {

            companionContainer.setVisibility(View.VISIBLE);

            if (topCardController != null) {

                final View topCardRootView = topCardController.rootView;

                if (topCardRootView != null) {

                    topCardRootView.setVisibility(View.INVISIBLE);
                }
            }

            if (companionButton.getParent() == shadingContainer) {

                shadingContainer.removeView(companionButton);
                companionContainer.addView(companionButton);
            }

            navigationController.hideTitle(false);

            consultButton.setVisibility(View.INVISIBLE);
            companionButton.setVisibility(View.VISIBLE);

            if (blurredTitleBar != null) {

                blurredTitleBar.setBlurLevel(blurredTitleBar.getMaxBlurLevel());
                blurredTitleBar.setVisibility(View.VISIBLE);
            }

            titleBarMask.setVisibility(View.GONE);

            if (blurredTitleBar != null) {

                blurredTitleBar.setTranslationY(- mainAct.pixDimen(R.dimen.gardafen_title_bar_blur_start_margin) + mainAct.pixDimen(R.dimen.gardafen_navigation_bar_height));
            }
            // Transparent background, a 4 dp top margin, no side margins and white text match the
            // value = 1 end of the middle branch.
            companionButton.setBackgroundColor(Color.TRANSPARENT);

            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) companionButton.getLayoutParams();
            layoutParams.topMargin = Math.round(4.f * ApiInstance.density);
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;

            companionButton.setLayoutParams(layoutParams);

            final float labelOffset = 0.f;

            companionButton.getLabel().setTranslationY(labelOffset);
            companionButton.getIcon().setTranslationY(labelOffset);

            companionButton.getLabel().setTextColor(Color.WHITE);
            companionButton.getIcon().setColorFilter(Color.WHITE);
        }

        titleBarMask.redraw(rootScrollView.getScrollY());
    }

    /**
     * Renders the top card's background view into its drawing cache and keeps an immutable copy,
     * because the cache is released right after. If no cache bitmap is produced, the mask,
     * imageToBlur and myGardafenImageId are left unchanged.
     */
    public final void captureBackgroundBlur() {

        if (topCardController == null || topCardController.backgroundImage == null) {

            return;
        }

        topCardController.backgroundImage.setDrawingCacheEnabled(true);
        topCardController.backgroundImage.buildDrawingCache();
        final Bitmap imageToBlur = topCardController.backgroundImage.getDrawingCache();

        if (imageToBlur != null) {

            mainAct.imageToBlur = imageToBlur.copy(imageToBlur.getConfig(), false);
            titleBarMask.setBitmap(mainAct.imageToBlur);
            topCardController.backgroundImage.setDrawingCacheEnabled(false);
            // Records which image resource the shared bitmap came from.
            mainAct.myGardafenImageId = topCardController.backgroundImageResource;

        }
    }

    /**
     * Drops the cached bitmap and recaptures it. Because backgroundImageResource is set to 0
     * first, a successful capture leaves myGardafenImageId at 0, and a failed one leaves it at -1.
     */
    public final void resetTitleBarImage() {

        if (topCardController != null) {

            topCardController.backgroundImageResource = 0;
        }

        mainAct.myGardafenImageId = -1;

        // The old bitmap is recycled only once a new capture has replaced it in the mask, and
        // isRecycled guards against recycling it twice.
        final Bitmap oldImage = mainAct.imageToBlur;

        mainAct.imageToBlur = null;
        captureBackgroundBlur();

        if (mainAct.imageToBlur != null && oldImage != null && !oldImage.isRecycled()) {

            oldImage.recycle();
        }

        // Scrolling to the top puts the transition back into its start state, which matches a mask
        // rebuilt from the new capture.
        rootScrollView.scrollTo(0, 0);
    }

    /**
     * Zeroes every side of this screen's item container, not just the bottom; the first child's
     * top padding is set on the child's own container instead.
     */
    @Override
    public void setScreenItemsContainerBottomPadding() {

        screenItemsContainer.setPadding(0, 0, 0, 0);
    }
}
