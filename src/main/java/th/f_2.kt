package th

/** The phases of Ktor client's request pipeline under their shrunk name. */
typealias f_2 = io.ktor.client.request.HttpRequestPipeline.Phases
