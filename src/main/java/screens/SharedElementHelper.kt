package screens

import androidx.core.app.SharedElementCallback

/** The product image screen's shared-element callback: views are matched by their transition name. */
class SharedElementHelper : SharedElementCallback()
