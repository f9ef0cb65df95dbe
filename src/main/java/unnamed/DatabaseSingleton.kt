package unnamed

import com.sollevel.local.AppDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object DatabaseSingleton: Function2<Scope, ParametersHolder, Any> {
    /**
     * The DAO is returned as Any, so callers must cast it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Provides the DAO of the database registered under the "DATABASE" qualifier
        val db = scope.get<AppDatabase>(named("DATABASE"), null)
        return db.getRadioStationDao()
    }
}
