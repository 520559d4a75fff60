package com.ixroto.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ixroto.account.adapter.CountryCityAdapter
import com.ixroto.base.BaseActivity
import com.beltevik.philips.iot.account.databinding.AccountCountryCityActivityBinding
import com.beltevik.philips.iot.res.R
import java.text.Normalizer
import java.util.Locale

/**
 * Country picker: every region that libphonenumber knows, named in the device language, grouped
 * under A-Z index rows. A tapped country goes back as the result extras countryName, countryCode
 * (the dialing code, Int) and countryRegion (the region code, e.g. "DE").
 */
@Route(path = "/account/CountryCityActivity")
class CountryCityActivity : BaseActivity<AccountCountryCityActivityBinding>() {

    /**
     * One row of the list: a country, or with code -1 the index row heading the countries whose
     * index it holds.
     */
    data class CountryCity(
        val index: String,
        val name: String,
        val code: Int,
        val region: String = ""
    )

    val adapter by lazy { CountryCityAdapter() }

    /** Every row, index rows included; searches filter this list. */
    val countryCityList = arrayListOf<CountryCity>()

    override fun getViewBind(): AccountCountryCityActivityBinding =
        AccountCountryCityActivityBinding.inflate(layoutInflater)

    override fun setTitle(): Int = R.string.country_city

    override fun onDate(savedInstanceState: Bundle?) {
        val util = PhoneNumberUtil.getInstance()
        val locale = Locale.getDefault()
        val countries = util.supportedRegions.map { region ->
            val name = Locale("", region).getDisplayCountry(locale)
            CountryCity(indexOf(name), name, util.getCountryCodeForRegion(region), region)
        }.sortedWith(compareBy({ it.index }, { it.name }))
        countries.groupBy { it.index }.forEach { (index, rows) ->
            countryCityList.add(CountryCity(index, "", -1))
            countryCityList.addAll(rows)
        }
    }

    override fun onViewBing() {
        val layoutManager = LinearLayoutManager(this)
        binding.rvCountryCityList.layoutManager = layoutManager
        binding.rvCountryCityList.adapter = adapter
        adapter.itemClickListener = object : CountryCityAdapter.ItemClickListener {
            override fun onItemClick(countryCity: CountryCity) {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("countryName", countryCity.name)
                    putExtra("countryCode", countryCity.code)
                    putExtra("countryRegion", countryCity.region)
                })
                finish()
            }
        }
        with(binding) {
            listOf(tvA, tvB, tvC, tvD, tvE, tvF, tvG, tvH, tvI, tvJ, tvK, tvL, tvM, tvN, tvO, tvP,
                tvQ, tvR, tvS, tvT, tvU, tvV, tvW, tvX, tvY, tvZ)
        }.forEach { letter ->
            letter.setOnClickListener {
                layoutManager.scrollToPositionWithOffset(
                    adapter.getPositionByIndex(letter.text.toString()), 0
                )
            }
        }
        CountryCityListUpdate(this, countryCityList)()
    }

    /** The first letter without its accent, A-Z; "#" for a name that starts otherwise. */
    private fun indexOf(name: String): String {
        val first = Normalizer.normalize(name.take(1), Normalizer.Form.NFD).take(1).uppercase()
        return if (first.length == 1 && first[0] in 'A'..'Z') first else "#"
    }

    companion object {
        fun startCountryCityActivity(activity: Activity, launch: ActivityResultLauncher<Intent>) {
            launch.launch(Intent(activity, CountryCityActivity::class.java))
        }
    }
}
