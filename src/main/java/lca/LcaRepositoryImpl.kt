package lca

/** The LCA repository: the data source it reads through. */
class LcaRepositoryImpl(val dataSource: LcaDataSourceImpl)
