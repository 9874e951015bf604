/*
 * Gson maps the root JSON object here: a list of genre options plus a default onboarding sequence,
 * each null when its key is missing.
 */
package com.evrerio.yarnapp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GenreSelectorOptions {
    @SerializedName("genreSelectorOptions")
    @Expose
    var genreSelectorOptions: List<GenreSelectorOption>? = null

    @SerializedName("defaultOnboardingSequence")
    @Expose
    var defaultOnboardingSequence: DefaultOnboardingSequence? = null

}
