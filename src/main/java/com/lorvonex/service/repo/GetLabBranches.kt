/*
 * Fetches lab branches by GET, putting the center, lab and branch ids into the URL path in that
 * order.
 */
package com.lorvonex.service.repo

import app.common.service.data.tests.LabBranchesResponse
import app.common.service.repo.TestsRepo

internal suspend fun TestsRepo.getLabBranches(centerId:Int,labId:Int, branchId:Int) =
    networkManager.getRequest(
        endPoint = " api/CenterBranches/GetCenterBranches/$centerId/$labId/$branchId",
        clazz = LabBranchesResponse::class.java
    )
