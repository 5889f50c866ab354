package app.http

class OkHttpLogger : sp.a_2.b_2 {

	override fun a(message: String) {
		// The tag is set again before every message, not once per logger.
		zp.a_2.f("OkHttp")
		zp.a_2.c.l(message)
	}
}
