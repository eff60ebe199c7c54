package com.cynemex.ai46.net.common;

import com.cynemex.ai46.net.BaseDto;
import com.cynemex.ai46.net.CacheUtils;
import com.cynemex.ai46.net.DataResponse;
import com.cynemex.ai46.net.common.dto.FeedbackDto;
import com.cynemex.ai46.net.common.vo.FindUserPasswordByOrderVO;
import com.cynemex.ai46.net.common.vo.FreeUseCountVO;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The backend's calls. Each one blocks, so it runs on a background thread
 * (AppExecutors.runNetworkIO); calls that need a user send the cached session.
 */
public interface CommonApiService {

    /** The remote settings, keyed by SysConfigEnum key names. */
    DataResponse<Map<String, String>> getConfig(BaseDto dto) throws IOException;

    DataResponse<Object> register(String userName, String password) throws IOException;

    DataResponse<CacheUtils.LoginData> login(String userName, String password) throws IOException;

    /** The logged-in user's current account and entitlement. */
    DataResponse<CacheUtils.LoginData> getUserInfo(BaseDto dto) throws IOException;

    /** Deletes the logged-in account; userName must name it. */
    DataResponse<Object> deleteUser(String userName) throws IOException;

    DataResponse<FindUserPasswordByOrderVO> findUserPasswordByOrder(String orderNo, String password) throws IOException;

    DataResponse<Object> feedback(FeedbackDto dto) throws IOException;

    DataResponse<List<FreeUseCountVO>> getUseCount(BaseDto dto) throws IOException;

    DataResponse<Object> addUseCount(String functionName) throws IOException;
}
