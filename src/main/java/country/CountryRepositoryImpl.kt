package country

import api.CountriesApi
import app.api.MerchantRepository
import app.dto.auth.EmailDto
import com.google.i18n.phonenumbers.PhoneNumberUtil
import country2.CountryData
import country2.SuggestedCountries
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import retrofit2.Retrofit
import tech.prirelix.global.domain.entity.country.Country
import java.util.Locale

/**
 * The countries the app serves, read once from the dictionary endpoint: the suggested and all
 * residence countries, and for the phone pickers each country with its dialling code.
 */
class CountryRepositoryImpl(serviceLocator: Retrofit) : MerchantRepository {

    private val api: CountriesApi = serviceLocator.create(CountriesApi::class.java)

    // null until the dictionary has been read once
    private val dictionary = MutableStateFlow<SuggestedCountryDto?>(null)

    private fun observeDictionary(): Flow<SuggestedCountryDto> =
        dictionary
            .onStart { if (dictionary.value == null) dictionary.value = api.getSuggestedCountries() }
            .filterNotNull()

    override fun observeMerchant(): Flow<SuggestedCountries?> =
        observeDictionary().map { dto ->
            SuggestedCountries(
                suggested = dto.suggested.map(::Country),
                all = dto.all.map(::Country)
            )
        }

    /**
     * The e-mail typed on the wait-list screen (a residence country not served yet).
     */
    override suspend fun registerMerchant(merchant: String) {
        api.joinWaitList(EmailDto(merchant))
    }

    /**
     * Every served country that has a dialling code, by English name.
     */
    override fun observeMerchantCategories(): Flow<List<CountryData>> =
        observeDictionary().map { dto ->
            val phoneNumbers = PhoneNumberUtil.getInstance()
            dto.all.mapNotNull { code ->
                val phoneCode = phoneNumbers.getCountryCodeForRegion(code)
                if (phoneCode == 0) {
                    null
                } else {
                    CountryData(
                        countryCode = code,
                        phoneCode = phoneCode.toString(),
                        countryName = Locale("", code).getDisplayCountry(Locale.ENGLISH)
                    )
                }
            }.sortedBy { it.countryName }
        }
}
