// Stand-in for the NetEase IM SDK: teams of the logged-in account (the app's server makes them).
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

public class TeamService {
    public InvocationFuture<List<Team>> queryTeamList() {
        return NimCloud.done(NimCloud.teamsOfAccount());
    }
}
