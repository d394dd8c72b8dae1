/*
 * Renders the action area for one selected membership transaction in an admin screen. On the first
 * tab, a transaction whose status is "pending" gets a button that sends a "rejected" status
 * through RetrofitClient.authApi. Every other case gets a button that only clears the selection.
 * The caller owns all the state: the tab index, the submitting flag, the transaction list and the
 * selection. This function only writes back into those holders, and isSubmitting disables the
 * reject button while a request is running.
 */
package com.example.ritecsmobile.ui.theme.screens.admin

import android.content.Context
import android.widget.Toast

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.example.ritecsmobile.data.remote.RetrofitClient
import com.example.ritecsmobile.data.remote.dto.MembershipTransactionDto
import com.example.ritecsmobile.data.remote.dto.UpdateTransactionStatusRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun AdminMembershipActions(
    trx: MembershipTransactionDto,
    scope: CoroutineScope,
    token: State<String>,
    context: Context,
    selectedTabIndex: MutableState<Int>,
    isSubmitting: MutableState<Boolean>,
    transactions: MutableState<List<MembershipTransactionDto>>,
    selectedTransaction: MutableState<MembershipTransactionDto?>
) {
    // Both conditions must hold: a pending item on any other tab, or a non-pending item on tab 0,
    // falls through to the close button.
    if (selectedTabIndex.value == 0 && trx.status == "pending") {
        OutlinedButton(
            onClick = {
                isSubmitting.value = true

                scope.launch {
                    try {
                        // The token is read from its State at click time, so the request uses
                        // whatever value it holds then, prefixed with "Bearer ".
                        val res = RetrofitClient.authApi.updateMembershipTransaction(
                            "Bearer ${token.value}",
                            trx.id,
                            UpdateTransactionStatusRequest("rejected")
                        )

                        // A non-success response or an exception leaves the list and selection
                        // unchanged and shows the failure.
                        if (res.isSuccessful) {
                            Toast.makeText(context, "Ditolak!", Toast.LENGTH_SHORT).show()

                            // A new list is assigned instead of changing the old one, so Compose
                            // sees a changed value. For example, ids [1,2,3] with trx.id 2 keep
                            // their order, and only item 2 gets status "rejected".
                            transactions.value =
                                transactions.value.map {
                                    if (it.id == trx.id)
                                        it.copy(status = "rejected")
                                    else it
                                }

                            // Clearing the selection closes the detail view for the rejected item.
                            selectedTransaction.value = null
                        } else {
                            // If errorBody yields no message, the fixed fallback text is shown.
                            Toast.makeText(context, RetrofitClient.errorBody(res)?.message ?: "Gagal", Toast.LENGTH_SHORT).show()
                        }

                    } catch (e: Exception) {
                        Toast.makeText(context, e.message ?: "Gagal", Toast.LENGTH_SHORT).show()
                    } finally {
                        // This runs after success, an error response or an exception, so the
                        // button is always re-enabled.
                        isSubmitting.value = false
                    }
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !isSubmitting.value,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = Color(0xFFE74C3C)
            )
        ) {
            Text("Tolak Transaksi")
        }
    } else {
        TextButton(
            onClick = { selectedTransaction.value = null },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("Tutup")
        }
    }
}
