package unnamed

/** A colour as its hue (0 to 360), saturation and value (0 to 1 each). */
data class HsvColor(val hue: Float, val saturation: Float, val value: Float) {
    fun toArgb(): Int = android.graphics.Color.HSVToColor(floatArrayOf(hue, saturation, value))

    companion object {
        /** A copy with the given components; mask bits 1, 2 and 4 keep the hue, saturation and value. */
        @JvmStatic
        fun copy(color: HsvColor, hue: Float?, saturation: Float?, value: Float?, mask: Int) = HsvColor(
            if (mask and 1 != 0) color.hue else hue!!,
            if (mask and 2 != 0) color.saturation else saturation!!,
            if (mask and 4 != 0) color.value else value!!
        )

        /** The hue, saturation and value of the ARGB colour [argb]. */
        fun of(argb: Int) = FloatArray(3).also { android.graphics.Color.colorToHSV(argb, it) }.let { HsvColor(it[0], it[1], it[2]) }
    }
}

/** The colour role picked for the HSV picker: its index in COLOR_ROLES and its colour (ARGB). */
data class ColorInput(val role: Int, val color: Int)
