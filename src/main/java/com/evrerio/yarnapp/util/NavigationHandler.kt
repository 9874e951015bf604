package com.evrerio.yarnapp.util

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation

/**
 * Navigates from any view of a screen hosted in the nav graph to a destination id with a bundle of
 * arguments.
 */
object NavigationHandler {

    /**
     * The view must be inside a NavHost's hierarchy, or findNavController throws
     * IllegalStateException.
     */
    fun navigate(view: View, destinationId: Int, args: Bundle) {
        Navigation.findNavController(view).navigate(destinationId, args)
    }
}
