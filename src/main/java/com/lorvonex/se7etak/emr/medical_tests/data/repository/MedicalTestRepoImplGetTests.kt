package com.lorvonex.se7etak.emr.medical_tests.data.repository

import app.network.client.NetworkDependencies
import kotlinx.coroutines.flow.first

// Reads the locally stored tests from their flow
suspend fun NetworkDependencies.getTests(
) = repository.getAll().first()
