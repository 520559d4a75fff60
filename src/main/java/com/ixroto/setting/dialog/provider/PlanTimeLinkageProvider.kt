package com.ixroto.setting.dialog.provider

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider

/**
 * Wheel data for a recording plan time: hours 00–23 in the first column, minutes 00–59 in the
 * second, no third. Each item starts with its two-digit number, which callers read back with
 * substring(0, 2).
 */
class PlanTimeLinkageProvider : LinkageProvider {

    private val hours = (0..23).map { it.toString().padStart(2, '0') }
    private val minutes = (0..59).map { it.toString().padStart(2, '0') }

    override fun provideFirstData(): List<String> = hours

    override fun linkageSecondData(firstIndex: Int): List<String> = minutes

    override fun linkageThirdData(firstIndex: Int, secondIndex: Int): List<String> = emptyList()
}
