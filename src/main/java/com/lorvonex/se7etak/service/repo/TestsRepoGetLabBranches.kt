package com.lorvonex.se7etak.service.repo

import com.lorvonex.se7etak.service.model.response.BranchesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The params argument is left at its default; only the path carries the ids.
suspend fun TestsRepo.getLabBranches(selectedTestCenterId: Int, cityId: Int, listsAreaGuid: Int) =
    withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher; the three ids go into the path in order: center, city, area.
        networkManager.getRequest(" api/CenterBranches/GetCenterBranches/$selectedTestCenterId/$cityId/$listsAreaGuid", responseType = BranchesResponse::class.java)
    }
