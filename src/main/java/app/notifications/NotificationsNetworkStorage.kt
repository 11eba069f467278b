/*
 * Fetches pull notifications for one placement through a Retrofit-created NotificationApi and
 * turns each server record into a Dashboard. getPullNotifications picks the category code from the
 * placement, maps priority and deep link strings to a Priority and an integer code, parses the
 * creation timestamp with the injected mapper, then sorts the list with the nested comparator.
 */
package app.notifications

import app.offers.IconKind
import app.offers.Priority
import gw.MerchantMapper
import gw.TypeMapper
import retrofit2.Retrofit
import api.NotificationApi
import app.dashboard.Dashboard

class NotificationsNetworkStorage(retrofit: Retrofit,
                                  private val dateMapper: MerchantMapper,
                                  private val typeMapper: TypeMapper) {

    /**
     * Public so that NotificationsRepositoryImpl can call updateVisaTnc on this same service.
     */
    val api: NotificationApi = retrofit.create(NotificationApi::class.java)

    suspend fun getPullNotifications(icon: IconKind): List<Dashboard> {
        // category code the API expects for each placement
        val category = when (icon.ordinal) {
            // The code is chosen by the enum's ordinal, not its name, so reordering IconKind
            // constants changes what is sent; ordinal 3 sends "BELL", and an ordinal above 4
            // throws before any request.
            0 -> "HP"
            1 -> "DB1"
            2 -> "DB2"
            3 -> "BELL"
            4 -> "CRITICAL"
            else -> throw NoWhenBranchMatchedException()
        }
        val pullNotifications = api.getPullNotifications(category)
        val pull = pullNotifications.map {
            // Only the exact strings "P1" to "P3" keep their rank; null, "p1" or any other value
            // becomes Priority.P4.
            val priority = when (it.priority) {
                "P1" -> Priority.P1
                "P2" -> Priority.P2
                "P3" -> Priority.P3
                else -> Priority.P4
            }
            // deep link target code; "UNKNOWN", missing and unrecognised targets map to 35
            val deepLinkType = when (it.deepLink) {
                "PUSH" -> 1
                "IN_APP" -> 2
                "CRITICAL_BLOCKER" -> 3
                "CRITICAL_NOT_NOW" -> 4
                "GET_STUDENT_CARD" -> 5
                "GET_M2M_CARD" -> 6
                "SUPER_DISCOUNT" -> 7
                "CASHBACK_SOON" -> 8
                "EXTRA_DISCOUNT" -> 9
                "NEW_PARTNERSHIP" -> 10
                "DOCUMENT_UPDATE" -> 11
                "DOCUMENT_UPLOAD" -> 12
                "STUDENT_IDENTITY" -> 13
                "ADD_NEW_PHOTO" -> 14
                "NEW_CARD" -> 15
                "MORE_CASHBACK" -> 16
                "NEW_ACHIEVEMENT" -> 17
                "LOGIN_THREE_TIMES_PER_DAY_FOR_A_WEEK" -> 18
                "LOGIN_TWO_TIMES_PER_DAY_FOR_A_WEEK" -> 19
                "LOGIN_ONE_TIME_PER_DAY_FOR_A_WEEK" -> 20
                "RATE_ON_APP_STORE_COMPLETED" -> 21
                "TOP_UP" -> 22
                "SPEND_INTERNATIONALLY_ONE_TIME" -> 23
                "SPEND_INTERNATIONALLY_THREE_TIMES" -> 24
                "SPEND_LOCALLY_THREE_TIMES" -> 25
                "SPEND_LOCALLY_ONE_TIME" -> 26
                "ACTIVE_FIRST_CARD" -> 27
                "MAKE_THREE_FUNDS_TRANSFER" -> 28
                "SPLIT_THE_BILL" -> 29
                "WCAR_CUST_HP" -> 30
                "WCAR_DRIVER_HP" -> 31
                "WCAR_CUST_DB2" -> 32
                "WCAR_DRIVER_DB2" -> 33
                "VISA_TNC" -> 34
                else -> 35
            }
            // A missing body becomes an empty string, and the sixth argument is always null here.
            Dashboard(
                    it.id,
                    it.title,
                    it.body.orEmpty(),
                    it.image,
                    it.type,
                    null,
                    priority,
                    deepLinkType,
                    dateMapper.dateParser.parseTimestamp(it.createdAt)
            )
        }
        // The order comes from priority alone; sortedWith is stable, so equal priorities keep the
        // API's order.
        return pull.sortedWith(NotificationDateComparator())
    }

    class NotificationDateComparator: Comparator<Dashboard> {
        override fun compare(o1: Dashboard?, o2: Dashboard?): Int {
            // compareValues puts a null side first and otherwise uses the values' natural order.
            return compareValues(o1?.priority, o2?.priority)
        }

    }
}
