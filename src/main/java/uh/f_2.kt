package uh

/** The phases of Ktor client's response pipeline under their shrunk name. */
typealias f_2 = io.ktor.client.statement.HttpResponsePipeline.Phases
