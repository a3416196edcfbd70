/*
 * Maps each font choice to its font resource id, read by the "font" binding adapter.
 */
package com.obrerix.utils

import com.garretro.android.R

enum class FontsTypes(val fontRes: Int) {
    OPENSANS_REGULAR(R.font.opensans_regular),
    OPENSANS_BOLD(R.font.opensans_bold),
    OPENSANS_SEMI_BOLD(R.font.opensans_semi_bold),
    SOURCESANPRO_BOLD(R.font.sourcesanspro_bold),
    SOURCESANPRO_REGULAR(R.font.sourcesanspro_regular)
}
