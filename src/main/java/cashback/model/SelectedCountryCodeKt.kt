package cashback.model

fun hasCountryCode(selectedCountryCode: SelectedCountryCode): Boolean {
     // A whitespace-only code still counts as present, since only an empty string returns false.
     return !selectedCountryCode.countryCode.isEmpty()
}
