package com.lorvonex.se7etak.emr.medical_tests.data.repository

import app.network.client.NetworkDependencies
import app.flow.FlowUtils

// Reads the locally stored tests from their flow
suspend fun getTests(
    repository: NetworkDependencies
) = FlowUtils.collectFlow(repository.repository.getTestsFlow())
