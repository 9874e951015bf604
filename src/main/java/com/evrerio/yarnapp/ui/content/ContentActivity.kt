package com.evrerio.yarnapp.ui.content

import com.evrerio.yarnapp.base.BaseActivity

/**
 * The activity of the older version that hosted VideoStoryFragment. That screen has no place in
 * the navigation graph, so nothing starts this activity; the fragment only needs its type and the
 * accelerated event logging it inherits from BaseActivity.
 */
abstract class ContentActivity : BaseActivity()
