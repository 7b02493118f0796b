package complaintreasons

import app.prefs2.SecurePreferences

/**
 * The complaint reasons the splash saved (walk-in, insured and guest lists), read from preferences.
 */
class ComplaintReasonsUseCase(val repository: ComplaintReasonsRepository)

class ComplaintReasonsRepository(val localDataSource: ComplaintReasonsLocalDataSource)

class ComplaintReasonsLocalDataSource(val sharedPref: SecurePreferences)
