/*
 * Field-less event class whose instances all compare equal, share hash code 0 and print the same
 * text.
 */
package events

class OpenMembershipFeesEvent : Event() {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is OpenMembershipFeesEvent
  }

  override fun hashCode(): Int = 0

  override fun toString(): String = "OpenMembershipFeesEvent(membershipType=null)"
}
