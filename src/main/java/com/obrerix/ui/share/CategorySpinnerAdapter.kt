package com.obrerix.ui.share

import android.content.Context
import android.widget.ArrayAdapter

/**
 * The share screen's category choice (contacts, recents, social); positions follow the array.
 */
class CategorySpinnerAdapter(context: Context, categories: Array<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, categories) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}
