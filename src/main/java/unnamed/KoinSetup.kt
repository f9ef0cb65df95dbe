package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import androidx.startup.AppInitializer
import com.google.firebase.analytics.FirebaseAnalytics
import com.sollevel.arch.KoinInitializer
import com.sollevel.arch.WorkManagerInitializer
import com.sollevel.local.AppDatabase
import com.sollevel.local.DatabaseConsts
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The start declaration KoinInitializer runs: the application context and the app's modules.
 */
class KoinSetup(
    private val context: Context,
    private val initializer: KoinInitializer
) : (KoinApplication) -> Unit {

    override fun invoke(application: KoinApplication) {
        application.androidLogger(Level.INFO)
        application.androidContext(context)
        application.modules(appModule, databaseModule, adsModule, networkModule, dataModule, shellModule, tvOverviewModule, tvPlayerModule, epgModule, menuModule, webPlayerModule, radioListModule, streamsModule)
    }

    companion object {
        val appModule = module {
            // The scheduler WorkManagerInitializer made when App started its initializers.
            single { AppInitializer.getInstance(get()).initializeComponent(WorkManagerInitializer::class.java) }
            single { AnalyticsLogger(FirebaseAnalytics.getInstance(androidContext())) }
        }

        /**
         * Storage: the Room database with its DAOs, and the preferences.
         */
        val databaseModule = module {
            single(named("DATABASE")) {
                Room.databaseBuilder(androidContext(), AppDatabase::class.java, DatabaseConsts.DATABASE_NAME)
                    .addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3)
                    .build()
            }
            single { get<AppDatabase>(named("DATABASE")).getRadioStationDao() }
            single { get<AppDatabase>(named("DATABASE")).getTvChannelDao() }
            single { get<AppDatabase>(named("DATABASE")).getCustomStreamDao() }
            single<DataStore<Preferences>> {
                PreferenceDataStoreFactory.create { androidContext().preferencesDataStoreFile("settings") }
            }
            single<PreferenceRepository> { DefaultPreferenceRepository(get()) }
        }
    }
}
