/*
 * Reads an identity document chip over NFC and submits its contents for checking. invoke takes the
 * first 16 bytes of a key derived from identifier, opens a PassportService session, authenticates
 * with BacKey and confirms access by reading EF.COM. It then collects EF.COM, EF.SOD and each data
 * group listed in EF.COM as Base64 strings and hands them to the repository, whose ok field
 * decides the result. Progress is reported per data group, failures at each step are sent to the
 * remote LogSender, and the session is closed whatever the outcome.
 */
package app.domain

import android.nfc.tech.IsoDep
import android.util.Base64
import app.applicant.LogLevel
import app.applicant2.DefaultableApplicantRepository
import app.crypto.KeyDerivation
import app.io.StreamReader
import app.logging.Logger
import com.ixrevan.sns.core.data.model.LogParams
import logging.remote.LogSender
import net.sf.scuba.smartcards.CardService
import net.sf.scuba.smartcards.CardServiceException
import org.jmrtd.BACKeySpec
import org.jmrtd.PACEKeySpec
import org.jmrtd.PassportService
import org.jmrtd.lds.SODFile
import org.jmrtd.lds.icao.COMFile

/**
 * Each call opens and closes its own chip session, so no session state is kept between calls; only
 * the repository and the log sink are shared.
 */
internal class ReadMrtdUseCase(private val repository: DefaultableApplicantRepository, private val logger: LogSender) {

    /**
     * Neither outcome carries a cause; the reason for a Failure reaches only the log calls.
     */
    sealed class ReadResult {
        object Success : ReadResult()
        object Failure : ReadResult()
    }

    suspend operator fun invoke(
        identifier: String,
        isoDep: IsoDep,
        sdkToken: String,
        docNumber: String,
        dob: String,
        dox: String,
        setProgress: (Int) -> Unit
    ): ReadResult {
        // Declared outside try so that finally can close the session; it stays null if anything
        // before the constructor throws.
        var ps: PassportService? = null
        return try {
            val keyBytes = KeyDerivation.deriveKey(identifier)
            val cs = CardService.getInstance(isoDep)
            ps = PassportService(cs, PassportService.NORMAL_MAX_TRANCEIVE_LENGTH, PassportService.DEFAULT_MAX_BLOCKSIZE, false, false)
            ps.open()
            val paceKeySpec = PACEKeySpec(keyBytes, 1)
            val keyBytes2 = ByteArray(16)
            // arraycopy needs at least 16 bytes from deriveKey; a shorter key throws and ends as
            // Failure through the catch below.
            System.arraycopy(keyBytes, 0, keyBytes2, 0, 16)
            val acse = BacKey(keyBytes2)
            var success = false
            // Selects the document application before authentication; doBAC then runs against it
            // with the BacKey built above.
            ps.sendSelectApplet(false)

            ps.doBAC(acse)
            // A false result returns Failure at once, and finally still closes the session.
            success = tryBac(sdkToken, ps)
            if (!success)
                return ReadResult.Failure
            val list = ArrayList<String>()
            // EF.COM and EF.SOD are parsed into objects, so a malformed file throws and fails the
            // whole read, unlike the data groups below, which are only logged and skipped.
            val comFile = COMFile(ps.getInputStream(PassportService.EF_COM.toShort(), PassportService.DEFAULT_MAX_BLOCKSIZE))
            Logger.debug("COM: $comFile")
            val sodFile = SODFile(ps.getInputStream(PassportService.EF_SOD.toShort(), PassportService.DEFAULT_MAX_BLOCKSIZE))
            Logger.debug("SOD: $sodFile")
            logWarning(
                sdkToken,
                "COM and SOD",
                "$comFile; $sodFile",
                ""
            )
            // The submission list starts with EF.COM and then EF.SOD, followed by the data groups
            // in EF.COM's tag order.
            list.add(
                Base64.encodeToString(
                    comFile.encoded,
                    Base64.NO_WRAP
                )
            )
            list.add(
                Base64.encodeToString(
                    sodFile.encoded,
                    Base64.NO_WRAP
                )
            )
            // Map the data group tags listed in EF.COM to their file identifiers
            val tags = comFile.tagList.map {
                // A tag not listed here maps to -1, which is still handed to readFile.
                when (it) {
                    0x61 -> PassportService.EF_DG1.toShort()
                    0x75 -> PassportService.EF_DG2.toShort()
                    0x63 -> PassportService.EF_DG3.toShort()
                    0x76 -> PassportService.EF_DG4.toShort()
                    0x65 -> PassportService.EF_DG5.toShort()
                    0x66 -> PassportService.EF_DG6.toShort()
                    0x67 -> PassportService.EF_DG7.toShort()
                    0x68 -> PassportService.EF_DG8.toShort()
                    0x69 -> PassportService.EF_DG9.toShort()
                    0x6A -> PassportService.EF_DG10.toShort()
                    0x6B -> PassportService.EF_DG11.toShort()
                    0x6C -> PassportService.EF_DG12.toShort()
                    0x6D -> PassportService.EF_DG13.toShort()
                    0x6E -> PassportService.EF_DG14.toShort()
                    0x6F -> PassportService.EF_DG15.toShort()
                    0x70 -> PassportService.EF_DG16.toShort()
                    else -> (-1).toShort()
                }
            }
            // Float division keeps the percentage from truncating to zero: with 5 tags the values
            // sent are 0, 20, 40, 60 and 80, so 100 is never reported. An empty tag list skips the
            // loop, so the zero count is never divided.
            val count: Float = tags.size.toFloat()
            for ((i, index) in tags.withIndex()) {
                Logger.debug("Reading $index...")
                setProgress(((i / count) * 100).toInt())
                // A null from readFile is skipped, so the list can be shorter than two plus the
                // number of tags.
                readFile(sdkToken, ps, index)?.let(list::add)
            }
            val response = repository.requestCheckResult(
                sdkToken, docNumber, dob, dox,
                list
            )
            // Elvis binds tighter than ==, so a null ok counts as 0 and gives Failure; only
            // exactly 1 gives Success.
            if (response.ok ?: 0 == 1)
                ReadResult.Success
            else
                ReadResult.Failure
        } catch (e: Exception) {
            Logger.debug(e)
            // Any Exception from key derivation, session setup, parsing or the repository call
            // ends here, logged under sdkToken.
            logError(sdkToken, "invoke", e)
            ReadResult.Failure
        } finally {
            ps?.close()
        }
    }

    /**
     * The form the NFC screen calls: the MRZ seed opens the chip, the applicant id signs the
     * submission, and the country, document type and image id go with the read data groups.
     */
    suspend operator fun invoke(
        applicant: String,
        mrtdSeed: String,
        tag: IsoDep,
        countryCode: String,
        idDocType: String,
        imageId: String,
        setProgress: (Int) -> Unit
    ): ReadResult = invoke(mrtdSeed, tag, applicant, countryCode, idDocType, imageId, setProgress)

    /**
     * Returns the group's bytes as unwrapped Base64, or null when they are empty or a
     * CardServiceException occurs; any other exception propagates to invoke and fails the whole
     * read.
     */
    private suspend fun readFile(
        identifier: String,
        ps: PassportService,
        dataGroup: Short
    ): String? {
        try {
            val stream = ps.getInputStream(dataGroup, PassportService.DEFAULT_MAX_BLOCKSIZE)
            // use closes the stream even when reading throws.
            val byteArray = stream.use { StreamReader.readBytes(it) }
            if (byteArray.isNotEmpty())
                return Base64.encodeToString(byteArray, Base64.NO_WRAP)
        } catch (e: CardServiceException) {
            Logger.debug(e)
            logError(identifier, "readFile", e)
        }
        return null
    }

    private suspend fun tryBac(identifier: String, ps: PassportService): Boolean {
        Logger.debug("Trying BAC...")
        return try {
            val stream = ps.getInputStream(PassportService.EF_COM.toShort(), PassportService.DEFAULT_MAX_BLOCKSIZE)
            // Reading one byte is enough to show that the authenticated channel can read EF.COM;
            // use closes the stream right after.
            stream.use { it.read() }
            Logger.debug("BAC successful")
            true
        } catch (e: Exception) {
            // Any exception counts as failed access and is logged locally and remotely before
            // false is returned.
            Logger.error("BAC fail: ${android.util.Log.getStackTraceString(e)}")
            logError(identifier, "tryBAC", e)
            false
        }
    }

    /**
     * A null message becomes an empty string; the full stack trace goes in the separate field.
     */
    private suspend fun logError(identifier: String, method: String, exception: Exception) =
        logWarning(
            identifier,
            method,
            exception.message ?: "",
            android.util.Log.getStackTraceString(exception)
        )

    /**
     * Every remote entry goes out at Warn level, including the errors routed here by logError and
     * the COM and SOD summary from invoke.
     */
    private suspend fun logWarning(
        identifier: String,
        method: String,
        message: String,
        stackTrace: String
    ) = logger.log(
        LogLevel.Warn,
        LogParams(
            file = "ReadMRTDUseCase.kt", function = method, error = message,
            stackTrace = stackTrace, identifier = identifier
        )
    )

    /**
     * Only the key bytes and the algorithm name are filled; the document number and dates are
     * returned blank. getKey hands out the held array itself, not a copy.
     */
    class BacKey(private val bacKey: ByteArray) : BACKeySpec {
        override fun getDocumentNumber(): String = ""
        override fun getKey() = bacKey
        override fun getDateOfBirth(): String = ""
        override fun getDateOfExpiry(): String = ""
        override fun getAlgorithm(): String = "BAC"
    }

}
