package k0

import drag.g0_2
import compose.input.z_2

class l_2(
    private val c: TextController
){
    // Runs the gesture detection of the pointer input scope with handlers built around the controller's observer.
    suspend operator fun invoke(pointerInputScope: z_2) {

        // May be null; the same listener instance is handed to all four handlers.
        val listener: n_2? = c.c
        g0_2.b(
            pointerInputScope,
            c0.m_2(
                d_2(listener),
                f_2(listener),
                e_2(listener),
                g_2(listener),
                null
            )
        )
    }
}
