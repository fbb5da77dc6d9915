// Stand-in for the Sendbird Chat SDK (com.sendbird.android.internal.network.commands.internal): session events.
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.internal.auth.LoginInfo
import com.sendbird.android.internal.network.commands.Command

internal class AuthenticatingCommand : Command
internal open class AuthenticatedCommand : Command
internal class AuthenticatedByApiCommand(val loginInfo: LoginInfo) : AuthenticatedCommand()
internal class LogoutCommand : Command
