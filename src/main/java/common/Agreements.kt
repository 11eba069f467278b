package common

import android.content.Context
import app.applicant.Agreement
import app.service.ServiceContainer

/** The agreement the running identity-check SDK holds for the applicant, if any. */
@Suppress("unused")
fun Context.findAgreement(): Agreement? = ServiceContainer.current?.callback
