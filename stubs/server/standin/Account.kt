// Stand-in for the exchange server, which can't be had here: contract 5.9 user/account (login M0011A, logout,
// user info, OTP/KYC flags, verification codes issued and checked, password, preferences, referral, push key, sign-up).
package standin

internal fun accountRoutes(ex: Exchange): Map<String, Handler> {
    fun yn(b: Boolean) = if (b) "Y" else "N"
    fun password(p: String) { if (p.length < 8) fail("10004", "The password needs at least 8 characters.") }
    fun email(e: String): String = e.trim().also {
        if (!Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(it)) fail("10005", "Enter a valid e-mail address.")
    }
    fun known(e: String): User = ex.userBy(e) ?: fail("10002", "This e-mail is not registered.")
    fun checkCode(e: String, cd: String, no: String, consume: Boolean) {
        if (!ex.checkCode(e, cd, no, consume)) fail("40001", "The verification code is wrong or has expired.")
    }

    return mapOf(
        "M0011A" by { c ->
            val u = ex.userBy(c.f(1))?.takeIf { it.password == c.f(2) } ?: fail("10001", "The e-mail or password is incorrect.")
            val s = ex.openSession(u)
            one(u.id, s.id, s.key, u.prefs["01"])
        },
        "MA901A" by { c -> ex.sessions.remove(c.session!!.id); ok() },
        "MA121Q" by { c -> val u = c.u; one(u.joinDate, u.email, u.nickname, u.referrer, u.referralCode, "N", u.level, yn(u.otp), yn(u.kyc)) },
        "MA102R" by { c -> one(yn(c.u.otp), yn(c.u.kyc)) },
        "MA103Q" by { c -> rows(c.u.prefs.map { (k, v) -> row(k, v) }) },
        "MA103A" by { c ->
            val k = c.opt(3); val v = c.opt(4).uppercase()
            if (k !in c.u.prefs.keys || v !in setOf("Y", "N")) fail("70003", "Unknown setting $k=$v")
            c.u.prefs[k] = v
            one("Y", k, v)
        },
        "MA104A" by { c ->
            val u = c.u; val code = c.opt(3)
            if (u.referrer.isNotEmpty()) fail("70002", "A referrer is already registered.")
            val r = ex.users.values.firstOrNull { it.referralCode.equals(code, true) || it.id == code } ?: fail("70001", "Unknown referral code $code")
            if (r.id == u.id) fail("70001", "You cannot refer yourself.")
            u.referrer = r.referralCode
            one("Y", r.referralCode)
        },
        "M0061A" by { c -> ex.issueCode(email(c.f(1)), c.opt(2)); ok() },
        "M0061B" by { c -> checkCode(c.f(1), c.opt(2), c.f(3), false); ok() },
        "MA111A" by { c ->
            val u = c.u
            when (c.opt(3).uppercase()) {
                "O" -> if (!u.otp) fail("40003", "OTP is not registered.")
                else -> ex.issueCode(u.email, c.opt(2))
            }
            ok()
        },
        "MA111B" by { c ->
            val u = c.u
            if (c.opt(4).uppercase() == "O") requireOtp(u, c.f(3))
            else checkCode(u.email, c.opt(2), c.f(3), false)
            ok()
        },
        "M0051R" by { c ->
            if (!c.u.otp) fail("40003", "OTP is not registered.")
            if (!totpOk(c.u.otpSecret, c.f(3))) fail("40002", "The OTP code is wrong.")
            ok()
        },
        "MA102B" by { c ->
            val u = c.u; val second = c.opt(4)
            if (second.isNotEmpty() && !totpOk(u.otpSecret, second) && !ex.checkCode(u.email, "", second, false) && second != c.f(3))
                fail("40002", "The second verification code is wrong.")
            checkCode(u.email, c.opt(2), c.f(3), true)
            u.otp = false; u.otpSecret = ex.newSecret()
            ok()
        },
        "MA102Q" by { c ->
            val u = c.u
            if (u.otp) fail("40004", "OTP is already registered.")
            u.otpSecret = ex.newSecret()
            one(u.otpSecret, ex.hex(8).uppercase(), "otpauth://totp/VEXK:${u.email}?secret=${u.otpSecret}&issuer=VEXK")
        },
        "MA102A" by { c ->
            val u = c.u; val secret = c.opt(3).ifEmpty { u.otpSecret }
            if (!totpOk(secret, c.f(5))) fail("40002", "The OTP code is wrong.")
            u.otpSecret = secret; u.otp = true
            ok()
        },
        "M0051B" by { c -> c.u.kyc = true; ok() },
        "MA701A" by { c -> c.u.push = (3..8).map { c.f(it) }; ok() },
        "MA101A" by { c ->
            val u = c.u
            if (u.password != c.f(3)) fail("10006", "The current password is incorrect.")
            password(c.f(4))
            u.password = c.f(4)
            ex.dropSessions(u.id)
            ok()
        },
        "MA911A" by { c ->
            val u = c.u
            if (!u.email.equals(c.f(2).trim(), true)) fail("10007", "The e-mail does not match this account.")
            ex.orders.values.filter { it.userId == u.id && it.status == 'o' }.forEach { ex.cancel(it); ex.announce(it.inst, emptyList(), emptySet(), emptyList()) }
            ex.dropSessions(u.id)
            ex.users.remove(u.id)
            ok()
        },
        "M0031A" by { c ->
            val e = email(c.f(1))
            if (ex.userBy(e) != null) fail("10003", "This e-mail is already registered.")
            password(c.f(3))
            val ref = c.opt(2).takeIf { it.isNotEmpty() }?.let { r -> ex.users.values.firstOrNull { it.referralCode.equals(r, true) } ?: fail("70001", "Unknown referral code $r") }
            checkCode(e, c.opt(4), c.f(5), true)
            val id = ((ex.users.keys.mapNotNull { it.toLongOrNull() }.maxOrNull() ?: 100000L) + 1).toString()
            val u = User(id, e, c.f(3), e.substringBefore("@"), "R" + ex.hex(3).uppercase(), now().d8(), "0")
            u.referrer = ref?.referralCode ?: ""; u.otpSecret = ex.newSecret()
            ex.coins.keys.forEach { u.bal(it) }
            ex.users[id] = u
            one(id)
        },
        "M0031D" by { c -> val u = known(c.f(1)); one(u.id, u.email, u.nickname, "Y") },
        "MA001Q" by { c ->
            if (ex.userBy(email(c.f(1))) != null) fail("10003", "This e-mail is already registered.")
            c.opt(2).takeIf { it.isNotEmpty() }?.let { r -> ex.users.values.firstOrNull { it.referralCode.equals(r, true) } ?: fail("70001", "Unknown referral code $r") }
            ok()
        },
        "M0031B" by { c ->
            val u = known(c.f(1))
            password(c.f(2))
            checkCode(u.email, c.opt(3), c.f(4), true)
            u.password = c.f(2)
            ex.dropSessions(u.id)
            ok()
        },
    )
}
