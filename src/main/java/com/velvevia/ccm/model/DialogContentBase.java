package com.velvevia.ccm.model;

import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.Pair;

import org.jetbrains.annotations.Nullable;

@Keep
public abstract class DialogContentBase implements Parcelable {
    /**
     * Boolean flags are nullable, so null must be handled besides true and false.
     */
    @Nullable
    public abstract Boolean getAllowCancel();

    @Nullable
    public abstract ButtonContent getButton1Content();

    @Nullable
    public abstract ButtonContent getButton2Content();

    @Nullable
    public abstract ButtonContent getButton3Content();

    @Nullable
    public abstract Pair<String, String> getDismissKeyword();

    /**
     * No abstract setter exists; the image comes from each subclass.
     */
    @Nullable
    public abstract ImageContent getImageRes();

    @Nullable
    public abstract InfoMessage getInfoMessage();

    @Nullable
    public abstract Pair<Integer, String> getTitleRes();

    @Nullable
    public abstract Boolean isNavController();

    public abstract void setAllowCancel(@Nullable Boolean allowCancel);

    public abstract void setButton1Content(@Nullable ButtonContent buttonContent);

    public abstract void setButton2Content(@Nullable ButtonContent buttonContent);

    public abstract void setButton3Content(@Nullable ButtonContent buttonContent);

    public abstract void setDismissKeyword(@Nullable Pair<String, String> dismissKeyword);

    public abstract void setInfoMessage(@Nullable InfoMessage infoMessage);

    public abstract void setNavController(@Nullable Boolean navController);

    public abstract void setTitleRes(@Nullable Pair<Integer, String> titleRes);
}
