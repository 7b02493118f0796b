// Stand-in for the iAgent chat SDK's answer screen (not in the tree nor served): shows the answers
// of the FAQ it is opened with ("faq" extra) through AnswersAdapter; an AskRequest's listener for
// the questions its "info:" links ask, whose answer it adds.
package com.torvanor.iagent.activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvanor.iagent.webservice.iHelp.model.FAQ;

import java.util.ArrayList;
import java.util.List;

import app.ui3.AnswersAdapter;
import ihelp.listeners.AskCallback;
import ihelp.results.AskResult;

public class AnswersActivity extends Activity implements AskCallback {
    private final List<String> answers = new ArrayList<>();
    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FAQ faq = (FAQ) getIntent().getSerializableExtra("faq");
        setTitle(faq.title);
        answers.addAll(faq.relatedLinks);
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new AnswersAdapter(this, answers));
        setContentView(list);
    }

    @Override
    public void onAnswer(AskResult result) {
        answers.add(result.response);
        list.setAdapter(new AnswersAdapter(this, answers));
    }

    @Override
    public void onError(int errorCode) {
        finish();
    }
}
