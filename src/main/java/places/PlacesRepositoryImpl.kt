/*
 * Provides address autocomplete and place lookup through the Places SDK. Predictions come from a
 * LocalStorage keyed by the query text. Its fetcher sends an address-filtered autocomplete request
 * and maps each prediction to AddressPrediction. fetchAddress requests one place's components, ID,
 * coordinates and name, then builds an Address from them. The client and session token are created
 * lazily when first used, and the same token serves every query of this instance.
 */
package places

import android.content.Context
import app.api.AddressApi
import app.cache.ExpiryPolicy
import app.storage.LocalStorage
import app.util2.await
import app.wrapper2.Wrapper
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.TimeUnit
import tech.prirelix.global.domain.entity.adress.AddressPrediction
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.entity.user.Address
import user.Coordinates

class PlacesRepositoryImpl(
    private val context: Context,
    private val addressMapper: Wrapper
) : AddressApi {

    init {
        // Initialization has to happen before the lazy placesClient calls Places.createClient.
        Places.initialize(context, "YOUR_PLACES_API_KEY")
    }

    /**
     * The fetcher reads placesClient and sessionToken only when it runs, not while the cache is
     * being built.
     */
    private val predictionCache = LocalStorage<String, List<AddressPrediction>>(
        capacity = 10,
        policy = ExpiryPolicy(1, TimeUnit.MINUTES),
        fetcher = {
            val request = FindAutocompletePredictionsRequest.builder()
                .setTypeFilter(TypeFilter.ADDRESS)
                .setSessionToken(sessionToken.value)
                .setQuery(it)
                .build()

            placesClient.value.findAutocompletePredictions(
                request
            ).await()?.autocompletePredictions.orEmpty().map { prediction ->
                AddressPrediction(
                    placeId = prediction.placeId,
                    title = prediction.getPrimaryText(null).toString(),
                    subtitle = prediction.getSecondaryText(null).toString(),
                    location = prediction.getFullText(null).toString(),
                    types = prediction.placeTypes.map(Place.Type::name)
                )
            }
        }
    )

    private val placesClient = lazy { Places.createClient(context) }
    private val sessionToken = lazy { AutocompleteSessionToken.newInstance() }

    override suspend fun fetchAddress(placeId: String): Address {
        val request = FetchPlaceRequest.builder(
            placeId,
            listOf(
                Place.Field.ADDRESS_COMPONENTS,
                Place.Field.ID,
                Place.Field.LAT_LNG,
                Place.Field.NAME,
            )
        ).build()

        // If await() returns null, this throws instead of returning an Address.
        val place = placesClient.value.fetchPlace(request).await()!!.place
        val components = place.addressComponents?.asList().orEmpty()

        // Each field takes the first component whose types contain its tag. Street parts use the
        // long name, while country uses shortName.
        val streetNumber = components.firstOrNull { it.types.contains("street_number") }?.name
        val route = components.firstOrNull { it.types.contains("route") }?.name

        // Street number and route joined with ", "; falls back to the place name
        val street = StringBuilder().apply {
            arrayOf(streetNumber, route).forEach { part ->
                if (!part.isNullOrEmpty()) {
                    append(part)
                    append(", ")
                }
            }
            // Every appended part ends with ", ", so two deletions remove the trailing separator.
            // For example, "12" and "Main St" give "12, Main St, " and then "12, Main St". With
            // neither part present, the builder stays empty, which falls back to the place name or
            // "".
            if (length >= 2) {
                deleteCharAt(length - 1)
                deleteCharAt(length - 1)
            }
        }.takeUnless { it.isBlank() }?.toString() ?: place.name ?: ""

        // A missing locality or postal code becomes an empty string, not null.
        val city = components.firstOrNull { it.types.contains("locality") }?.name.orEmpty()
        val country = Country(
            components.firstOrNull { it.types.contains("country") }?.shortName.orEmpty()
        )
        val postalCode = components.firstOrNull { it.types.contains("postal_code") }?.name.orEmpty()

        return Address(
            street,
            null,
            city,
            country,
            postalCode,
            place.id,
            place.latLng?.let { Coordinates(it.latitude, it.longitude) }
        )
    }

    override fun observeAddresses(query: String): Flow<List<AddressPrediction>> {
        // The query string is the cache key, and the fetcher above supplies the predictions for
        // it.
        return predictionCache[query]
    }
}
