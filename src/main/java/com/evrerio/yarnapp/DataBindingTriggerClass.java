package com.evrerio.yarnapp;

import androidx.databinding.BindingBuildInfo;

/**
 * This class is used as a trigger for data binding component to
 * 1. Generate BR class
 * 2. Generate binding implementations.
 *
 * Bind an empty class to invoke generating of Binders.
 */

@BindingBuildInfo
public class DataBindingTriggerClass {
}
