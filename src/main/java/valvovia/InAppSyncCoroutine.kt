/*
 * Three coroutine helpers that each suspend until the work they start is done. syncTriggers
 * creates two lazy jobs, attaches a completion handler to the second, starts both and then joins
 * them. sendPendingLogs keeps only this device's requests whose ids are not yet in the stored set.
 * It adds each kept id to that set and saves it as JSON, then runs one upload per kept request in
 * parallel. runLocked registers a token for the current job, locks the mutex and runs the block,
 * and releaseLock always undoes both afterwards.
 */
package valvovia

import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import com.google.gson.reflect.TypeToken
import io.sentry.android.replay.y
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Создаёт две ленивые задачи, связывает вторую с первой обработчиком завершения,
 * запускает обе и ждёт их окончания.
 */
internal suspend fun CoroutineScope.syncTriggers(
    firstState: SharedValue,
    filterImpl: InAppFilterImpl,
    inApp: InApp,
    secondState: SharedValue,
    inAppContext: InAppContext,
    firstStatus: SharedStatus,
    secondStatus: SharedStatus,
    extras: Map<*, *>,
) {
    // Lazy start keeps both jobs idle until the loop below, so the handler is attached before
    // either one runs.
    val firstJob = launch(
        start = CoroutineStart.LAZY,
        block = InAppStateBlock(firstState, filterImpl, inApp, secondState, null, 1)
    )
    val secondJob = launch(
        start = CoroutineStart.LAZY,
        block = InAppCheckBlock(inApp, inAppContext, firstStatus, secondStatus, filterImpl, extras, null)
    )
    secondJob.invokeOnCompletion(
        JobCompletionHandler(2, firstJob, firstStatus, secondJob)
    )
    val jobs = listOf<Job>(firstJob, secondJob)
    for (job in jobs) {
        job.start()
    }
    // Suspends until both jobs have completed.
    jobs.joinAll()
}

/**
 * Отправляет логи по ещё не обработанным запросам текущего устройства
 * и запоминает идентификаторы этих запросов.
 */
internal suspend fun CoroutineScope.sendPendingLogs(
    manager: MonitoringManager
) {
    // Oldest and newest entities are read once and shared by every upload.
    val oldestEntity = manager.logsRepository.getOldestEntity()
    val newestEntity = manager.logsRepository.getNewestEntity()
    val allEntities = manager.requestsRepository.getRequests()
    val repository = manager.logsRepository

    // Оставляем только запросы текущего устройства
    val entriesToSync = if (!allEntities.isNullOrEmpty()) {
        allEntities.filter { entry ->
            entry.deviceId == ConfigStore2.deviceId
        }
    } else {
        // A null or empty request list leaves every later loop and awaitAll with nothing to do.
        emptyList()
    }

    // Пропускаем запросы, идентификаторы которых уже сохранены
    val filteredEntries = ArrayList<LogRequest>()
    for (entry in entriesToSync) {
        // The stored set is read again for each entry, not once for the loop.
        val currentSyncingSet = AppGlobals.exceptionHandler.runOrDefault(
            HashSet<String>(),
            y(25, repository)
        )
        if (!currentSyncingSet.contains(entry.requestId)) {
            filteredEntries.add(entry)
        }
    }

    for (entry in filteredEntries) {
        val idToAdd = entry.requestId
        val existingIds = AppGlobals.exceptionHandler.runOrDefault(
            HashSet<String>(),
            y(25, repository)
        )
        // The id joins a freshly read set, and the whole set is serialized. For example, stored
        // {a} plus b gives the JSON of {a, b}.
        existingIds.add(idToAdd)
        val json = repository.gson.toJson(
            existingIds,
            object : TypeToken<Set<String>>() {}.type
        )
        AppGlobals.exceptionHandler.runOrDefault(
            Unit,
            JsonParsingTask(json, 6)
        )
    }

    // Each async gets only the entities between entry.from and entry.to, and all of them run
    // concurrently in this scope.
    val uploads = filteredEntries.map { entry ->
        val fetchEntities = manager.logsRepository.getEntities(entry.from, entry.to)
        async(
            block = LogsUploadBlock(manager, fetchEntities, oldestEntity, newestEntity, entry, null, 6)
        )
    }
    uploads.awaitAll()
}

/**
 * Регистрирует токен текущей задачи, берёт мьютекс и выполняет блок;
 * после выполнения снимает токен и освобождает мьютекс.
 */
internal suspend fun CoroutineScope.runLocked(
    holder: MutexHolder,
    owner: ExclusiveLock,
    block: suspend (Any?) -> Any?,
    receiver: Any?
): Any? {
    // Throws if the context holds no Job.
    val job = this.coroutineContext[Job]!!
    val lockToken = LockToken(holder, job)
    owner.acquire(lockToken)
    val storage = owner.mutex
    storage.lock()

    try {
        // The finally block releases the token and mutex even when the block throws or is
        // cancelled.
        return block(receiver)
    } finally {
        releaseLock(owner, lockToken, storage)
    }
}

private fun releaseLock(
    owner: ExclusiveLock,
    token: LockToken,
    storage: SuspendMutex
) {
    try {
        // Сбрасываем токен, только пока он остаётся текущим
        while (!owner.currentToken.compareAndSet(token, null) && owner.currentToken.get() == token) {}
    } finally {
        storage.unlock(null)
    }
}
