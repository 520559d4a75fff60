package com.ixroto.setting.fragment

/**
 * Splits a "date;time" string and shows both parts on the time zone setting screen.
 */
internal class SetTimeStrAction(
    private val time:String,
    private val fragment: DeviceTimeZoneSettingFragment
): () -> Unit {
    override fun invoke() {
        val list  = time.split(";")
        // Input without ';' splits into one element, so both fields keep their previous text.
        if (list.size>1) {
            fragment.binding.tvNowYmd.text = list[0]
            fragment.binding.tvNowHds.text = list[1]
        }
    }

}
