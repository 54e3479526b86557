package com.velvevia.lvmobility;

import androidx.databinding.BindingBuildInfo;

/**
 * This empty class is used to trigger Data binding class generation
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
