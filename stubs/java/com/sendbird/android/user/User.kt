// Stand-in for the Sendbird Chat SDK (com.sendbird.android.user).
package com.sendbird.android.user

open class User(val userId: String, var nickname: String = "", var profileUrl: String = "")

class Sender(userId: String, nickname: String = "", profileUrl: String = "") : User(userId, nickname, profileUrl)

enum class MemberState(val value: String) { NONE("none"), INVITED("invited"), JOINED("joined") }
