/*
 * Turns one RxJava Function into three mappers, chosen by the public constructor used: a user into
 * a save-then-send chat stream, a timer tick into a SetTimeLeftAction of remaining percent and
 * countdown text, or a login-or-register response into a registration call or the response itself.
 */
package app.usecase

import app.api.ApiService
import app.premium.services.PremiumServicesViewModel
import timer.SetTimeLeftAction as ValueWrapper
import registration2.RegistrationViewModel
import de.selreria.app.domain.models.dataModels.SendChatMessageDataModel
import de.selreria.app.domain.models.entities.MessageModel
import de.selreria.app.domain.models.entities.UserModel
import de.selreria.app.domain.models.responseModels.LoginOrRegisterResponseModel
import io.reactivex.functions.Function as f_2
import io.reactivex.internal.operators.observable.ObservableJust as x_2
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * kind selects the branch in apply, and target, payload and extra hold that branch's three
 * arguments typed as Any; only the public constructors pair each kind with matching types, which
 * is what lets the casts in apply succeed.
 */
class ResponseMapper private constructor(private val kind: Int, private val target: Any, private val payload: Any,
                                         private val extra: Any) : f_2<Any, Any> {

    constructor(useCase: SendChatMessageUseCase, messageModel: MessageModel, dataModel: SendChatMessageDataModel) :
            this(0, useCase, messageModel, dataModel)

    constructor(viewModel: PremiumServicesViewModel, expirationDate: Date, createdDate: Date) :
            this(1, viewModel, expirationDate, createdDate)

    constructor(viewModel: RegistrationViewModel, registrationType: String, userName: String) :
            this(2, viewModel, registrationType, userName)

    /**
     * Branches 0 and 2 return an Observable, so they suit flatMap; branch 1 returns a plain value.
     */
    override fun apply(value: Any): Any {
        return when (kind) {
            0 -> {
                val useCase = target as SendChatMessageUseCase
                val messageModel = payload as MessageModel
                val dataModel = extra as SendChatMessageDataModel
                // The message goes to saveMessages with its status changed to 1.
                // ChangeStatusFunction and SendMessageFunction then receive the original message,
                // this user and the data model.
                val userModel = value as UserModel
                (useCase.repository as ApiService).saveMessages(listOf(messageModel.changeStatus(1)))
                        .doOnNext(ChangeStatusFunction(messageModel))
                        .flatMap(SendMessageFunction(useCase, userModel, dataModel, messageModel), false, Int.MAX_VALUE)
            }
            1 -> {
                val viewModel = target as PremiumServicesViewModel
                val expirationDate = payload as Date
                val createdDate = extra as Date
                // The tick is only cast, never read; the time comes from the clock on each call.
                value as Long
                // Example: created at day 0, expiring at day 100 and now at day 25 gives percent
                // 100 - 25/100*100 = 75.
                val date = Date()
                // remaining share of the period between creation and expiration, in percent
                val percent = 100f - (date.time - createdDate.time).toFloat() /
                        (expirationDate.time - createdDate.time).toFloat() * 100f
                val dif = expirationDate.time - date.time
                // Once the expiration time is reached or passed, setLoading(true) is called again
                // on every tick.
                if (dif <= 0) viewModel.setLoading(true)
                // Under one full day the day part is dropped: dif 3,661,000 ms gives "01:01:01",
                // while 90,061,000 ms gives "01d 01:01:01".
                ValueWrapper(percent to if (TimeUnit.MILLISECONDS.toDays(dif) == 0L) {
                    String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(dif) % 24,
                            TimeUnit.MILLISECONDS.toMinutes(dif) % 60, TimeUnit.MILLISECONDS.toSeconds(dif) % 60)
                } else {
                    String.format("%02dd %02d:%02d:%02d", TimeUnit.MILLISECONDS.toDays(dif),
                            TimeUnit.MILLISECONDS.toHours(dif) % 24, TimeUnit.MILLISECONDS.toMinutes(dif) % 60,
                            TimeUnit.MILLISECONDS.toSeconds(dif) % 60)
                })
            }
            else -> {
                val viewModel = target as RegistrationViewModel
                val registrationType = payload as String
                val userName = extra as String
                val responseModel = value as LoginOrRegisterResponseModel

                // A new user is registered with the stored registration data, updated with this
                // registration type and user name and with the email and provider id from the
                // response; a known user is passed on unchanged.
                if (responseModel.isNewUser())
                    viewModel.registerUserUseCase.execute(viewModel.userRegistrationDataModel.copy(registrationType = registrationType,
                            email = responseModel.registerModel?.email,
                            userName = userName,
                            loginProviderId = responseModel.registerModel?.loginProviderId))
                else
                    x_2(responseModel)
            }
        }
    }
}
