// Stand-in for the Sendbird Chat SDK (com.sendbird.android.internal.network.commands.ws): the login answer.
package com.sendbird.android.internal.network.commands.ws

import com.sendbird.android.internal.auth.LoginInfo
import com.sendbird.android.internal.network.commands.Command

internal sealed class LogiEventCommand : Command {
    class Succeeded(val loginInfo: LoginInfo) : LogiEventCommand()
}
