package com.ellatra.aoquwawa.main.net_result;

import com.ellatra.aoquwawa.network.ResponseBean;

/**
 * Response of the login request.
 */
public class UserResult extends ResponseBean<UserData> {
}
