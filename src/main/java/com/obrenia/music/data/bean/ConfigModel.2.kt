package com.obrenia.music.data.bean

import app.startup.AppState
import app.config.JsonParser

private val local = """
    {
      "respMessage": "success",
      "returnCode": 200,
      "respData": [
        {
         "offline_close": 15,
          "offline1_day": 0,
          "push_notopenedhour": 72,
          "adConfigs": [
            {
              "adv": "start",
              "closeSwitch": true,
              "inAdvArrays": [
                {
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000001",
                  "closeSize": 0,
                  "adScale": 10,
                  "preload_number": 0,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "int",
                  "pre_fun": "0.46,0,-0.36,6.93+0.59,0,7.1,5.08+0.83,0,0.26,0.66+0.81,0,1.41,2.04+0.75,0,-3.23,2.12+0.76,0,-0.24,2.69+0.84,0,1.38,1.45+0.76,0,-1.76,2.5+0.85,0,10.9,1.95+0.82,-0.04,-0.8,2.31+0.85,0.03,-0.1,0.93+0.84,0,1.16,1.72"
                },
                {
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000002",
                  "closeSize": 0,
                  "adScale": 9,
                  "preload_number": 0,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "fnav",
                  "pre_fun": "0.77,0,1.53,7.31+0.65,0,1.8,5.9+0.78,0,-0.23,2.86+0.75,0,1.23,3.08+0.8,0,2.61,2.28+0.91,0,0.15,0.66+0.65,0,2.77,6.64+0.89,0,0.4,1.31+0.75,0,0.58,4.81+0.84,-0.02,1,2.67+0.86,-0.08,0.39,4.3+0.83,0.02,0.34,2.2"
                }
              ]
            },
            {
              "adv": "htstart",
              "closeSwitch": true,
              "inAdvArrays": [
                {
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000001",
                  "closeSize": 0,
                  "adScale": 10,
                  "preload_number": 20,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "21,999999",
                  "advFormat": "int",
                  "hotopen_interval_time": 30,
                  "pre_fun": "0.46,0,-0.36,6.93+0.59,0,7.1,5.08+0.83,0,0.26,0.66+0.81,0,1.41,2.04+0.75,0,-3.23,2.12+0.76,0,-0.24,2.69+0.84,0,1.38,1.45+0.76,0,-1.76,2.5+0.85,0,10.9,1.95+0.82,-0.04,-0.8,2.31+0.85,0.03,-0.1,0.93+0.84,0,1.16,1.72"
                },
                {
                  "adId": "ca-app-pub-0000000000000000/0000000001",
                  "closeSize": 0,
                  "adScale": 8,
                  "preload_number": 50,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,21",
                  "advFormat": "int",
                  "hotopen_interval_time": 60,
                  "pre_fun": "0.46,0,-0.36,6.93+0.59,0,7.1,5.08+0.83,0,0.26,0.66+0.81,0,1.41,2.04+0.75,0,-3.23,2.12+0.76,0,-0.24,2.69+0.84,0,1.38,1.45+0.76,0,-1.76,2.5+0.85,0,10.9,1.95+0.82,-0.04,-0.8,2.31+0.85,0.03,-0.1,0.93+0.84,0,1.16,1.72"
                },
                {
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000002",
                  "closeSize": 0,
                  "adScale": 9,
                  "preload_number": 20,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "21,999999",
                  "advFormat": "fnav",
                  "hotopen_interval_time": 30,
                  "pre_fun": "0.77,0,1.53,7.31+0.65,0,1.8,5.9+0.78,0,-0.23,2.86+0.75,0,1.23,3.08+0.8,0,2.61,2.28+0.91,0,0.15,0.66+0.65,0,2.77,6.64+0.89,0,0.4,1.31+0.75,0,0.58,4.81+0.84,-0.02,1,2.67+0.86,-0.08,0.39,4.3+0.83,0.02,0.34,2.2"
                },
                {
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000002",
                  "closeSize": 0,
                  "adScale": 6,
                  "preload_number": 50,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,21",
                  "advFormat": "fnav",
                  "hotopen_interval_time": 60,
                  "pre_fun": "0.77,0,1.53,7.31+0.65,0,1.8,5.9+0.78,0,-0.23,2.86+0.75,0,1.23,3.08+0.8,0,2.61,2.28+0.91,0,0.15,0.66+0.65,0,2.77,6.64+0.89,0,0.4,1.31+0.75,0,0.58,4.81+0.84,-0.02,1,2.67+0.86,-0.08,0.39,4.3+0.83,0.02,0.34,2.2"
                }
              ]
            },
            {
              "adv": "guidecp",
              "closeSwitch": true,
              "inAdvArrays": [
                {
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000001",
                  "closeSize": 0,
                  "adScale": 10,
                  "preload_number": 0,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "int",
                  "pre_fun": "0.46,0,-0.36,6.93+0.59,0,7.1,5.08+0.83,0,0.26,0.66+0.81,0,1.41,2.04+0.75,0,-3.23,2.12+0.76,0,-0.24,2.69+0.84,0,1.38,1.45+0.76,0,-1.76,2.5+0.85,0,10.9,1.95+0.82,-0.04,-0.8,2.31+0.85,0.03,-0.1,0.93+0.84,0,1.16,1.72",
                  "first_display": 1
                },
                {
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000002",
                  "closeSize": 0,
                  "adScale": 9,
                  "preload_number": 0,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "fnav",
                  "pre_fun": "0.77,0,1.53,7.31+0.65,0,1.8,5.9+0.78,0,-0.23,2.86+0.75,0,1.23,3.08+0.8,0,2.61,2.28+0.91,0,0.15,0.66+0.65,0,2.77,6.64+0.89,0,0.4,1.31+0.75,0,0.58,4.81+0.84,-0.02,1,2.67+0.86,-0.08,0.39,4.3+0.83,0.02,0.34,2.2",
                  "first_display": 1
                }
              ]
            },
            {
              "adv": "oneint",
              "closeSwitch": true,
              "inAdvArrays": [
                {
                  "max_limit": 111,
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000001",
                  "closeSize": 0,
                  "interval_number": 5,
                  "adScale": 10,
                  "preload_number": 2,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "int",
                  "pre_fun": "0.46,0,-0.36,6.93+0.59,0,7.1,5.08+0.83,0,0.26,0.66+0.81,0,1.41,2.04+0.75,0,-3.23,2.12+0.76,0,-0.24,2.69+0.84,0,1.38,1.45+0.76,0,-1.76,2.5+0.85,0,10.9,1.95+0.82,-0.04,-0.8,2.31+0.85,0.03,-0.1,0.93+0.84,0,1.16,1.72",
                  "first_display": 1
                },
                {
                  "max_limit": 111,
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000002",
                  "closeSize": 0,
                  "interval_number": 5,
                  "adScale": 9,
                  "preload_number": 2,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "fnav",
                  "pre_fun": "0.77,0,1.53,7.31+0.65,0,1.8,5.9+0.78,0,-0.23,2.86+0.75,0,1.23,3.08+0.8,0,2.61,2.28+0.91,0,0.15,0.66+0.65,0,2.77,6.64+0.89,0,0.4,1.31+0.75,0,0.58,4.81+0.84,-0.02,1,2.67+0.86,-0.08,0.39,4.3+0.83,0.02,0.34,2.2",
                  "first_display": 1
                }
              ]
            },
            {
              "adv": "twoint",
              "closeSwitch": true,
              "inAdvArrays": [
                {
                  "max_limit": 111,
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000001",
                  "closeSize": 0,
                  "interval_number": 5,
                  "adScale": 10,
                  "preload_number": 2,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "int",
                  "pre_fun": "0.46,0,-0.36,6.93+0.59,0,7.1,5.08+0.83,0,0.26,0.66+0.81,0,1.41,2.04+0.75,0,-3.23,2.12+0.76,0,-0.24,2.69+0.84,0,1.38,1.45+0.76,0,-1.76,2.5+0.85,0,10.9,1.95+0.82,-0.04,-0.8,2.31+0.85,0.03,-0.1,0.93+0.84,0,1.16,1.72",
                  "first_display": 1
                },
                {
                  "max_limit": 111,
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000002",
                  "closeSize": 0,
                  "interval_number": 5,
                  "adScale": 9,
                  "preload_number": 2,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "fnav",
                  "pre_fun": "0.77,0,1.53,7.31+0.65,0,1.8,5.9+0.78,0,-0.23,2.86+0.75,0,1.23,3.08+0.8,0,2.61,2.28+0.91,0,0.15,0.66+0.65,0,2.77,6.64+0.89,0,0.4,1.31+0.75,0,0.58,4.81+0.84,-0.02,1,2.67+0.86,-0.08,0.39,4.3+0.83,0.02,0.34,2.2",
                  "first_display": 1
                }
              ]
            },
            {
              "adv": "backint",
              "closeSwitch": false,
              "inAdvArrays": [
                {
                  "max_limit": 111,
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000001",
                  "closeSize": 0,
                  "interval_number": 7,
                  "adScale": 10,
                  "preload_number": 2,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "int",
                  "pre_fun": "0.46,0,-0.36,6.93+0.59,0,7.1,5.08+0.83,0,0.26,0.66+0.81,0,1.41,2.04+0.75,0,-3.23,2.12+0.76,0,-0.24,2.69+0.84,0,1.38,1.45+0.76,0,-1.76,2.5+0.85,0,10.9,1.95+0.82,-0.04,-0.8,2.31+0.85,0.03,-0.1,0.93+0.84,0,1.16,1.72",
                  "first_display": 1
                },
                {
                  "max_limit": 111,
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000002",
                  "closeSize": 0,
                  "interval_number": 7,
                  "adScale": 9,
                  "preload_number": 2,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "fnav",
                  "pre_fun": "0.77,0,1.53,7.31+0.65,0,1.8,5.9+0.78,0,-0.23,2.86+0.75,0,1.23,3.08+0.8,0,2.61,2.28+0.91,0,0.15,0.66+0.65,0,2.77,6.64+0.89,0,0.4,1.31+0.75,0,0.58,4.81+0.84,-0.02,1,2.67+0.86,-0.08,0.39,4.3+0.83,0.02,0.34,2.2",
                  "first_display": 1
                }
              ]
            },
            {
              "adv": "switchint",
              "closeSwitch": true,
              "inAdvArrays": [
                {
                  "max_limit": 111,
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000001",
                  "closeSize": 0,
                  "interval_number": 7,
                  "adScale": 10,
                  "preload_number": 2,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "int",
                  "pre_fun": "0.46,0,-0.36,6.93+0.59,0,7.1,5.08+0.83,0,0.26,0.66+0.81,0,1.41,2.04+0.75,0,-3.23,2.12+0.76,0,-0.24,2.69+0.84,0,1.38,1.45+0.76,0,-1.76,2.5+0.85,0,10.9,1.95+0.82,-0.04,-0.8,2.31+0.85,0.03,-0.1,0.93+0.84,0,1.16,1.72",
                  "first_display": 3
                },
                {
                  "max_limit": 111,
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000002",
                  "closeSize": 0,
                  "interval_number": 7,
                  "adScale": 9,
                  "preload_number": 2,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "fnav",
                  "pre_fun": "0.77,0,1.53,7.31+0.65,0,1.8,5.9+0.78,0,-0.23,2.86+0.75,0,1.23,3.08+0.8,0,2.61,2.28+0.91,0,0.15,0.66+0.65,0,2.77,6.64+0.89,0,0.4,1.31+0.75,0,0.58,4.81+0.84,-0.02,1,2.67+0.86,-0.08,0.39,4.3+0.83,0.02,0.34,2.2",
                  "first_display": 3
                }
              ]
            },
            {
              "adv": "getsongint",
              "closeSwitch": true,
              "inAdvArrays": [
                {
                  "max_limit": 111,
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000001",
                  "closeSize": 0,
                  "interval_number": 3,
                  "adScale": 10,
                  "preload_number": 2,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "int",
                  "pre_fun": "0.46,0,-0.36,6.93+0.59,0,7.1,5.08+0.83,0,0.26,0.66+0.81,0,1.41,2.04+0.75,0,-3.23,2.12+0.76,0,-0.24,2.69+0.84,0,1.38,1.45+0.76,0,-1.76,2.5+0.85,0,10.9,1.95+0.82,-0.04,-0.8,2.31+0.85,0.03,-0.1,0.93+0.84,0,1.16,1.72",
                  "first_display": 1
                },
                {
                  "max_limit": 111,
                  "cls_bt": 18,
                  "adId": "ca-app-pub-0000000000000000/0000000002",
                  "closeSize": 0,
                  "interval_number": 3,
                  "adScale": 9,
                  "preload_number": 2,
                  "dsp_rank": "1,2-2,3-3,4-4,5-5,6-6,7-7,8-8,9-9,10-10,20-20,30-30,20000",
                  "jzqj": "0,999999",
                  "advFormat": "fnav",
                  "pre_fun": "0.77,0,1.53,7.31+0.65,0,1.8,5.9+0.78,0,-0.23,2.86+0.75,0,1.23,3.08+0.8,0,2.61,2.28+0.91,0,0.15,0.66+0.65,0,2.77,6.64+0.89,0,0.4,1.31+0.75,0,0.58,4.81+0.84,-0.02,1,2.67+0.86,-0.08,0.39,4.3+0.83,0.02,0.34,2.2",
                  "first_display": 1
                }
              ]
            },
            {
              "adv": "closeint",
              "closeSwitch": false,
              "inAdvArrays": [
                {
                  "max_limit": 111,
                  "adId": "asd",
                  "closeSize": 0,
                  "interval_number": 5,
                  "adScale": 10,
                  "preload_number": -1,
                  "jzqj": "0,999999",
                  "advFormat": "int",
                  "first_display": 3
                }
              ]
            },
            {
              "adv": "dareward",
              "closeSwitch": false,
              "inAdvArrays": [
                {
                  "adId": "asd",
                  "closeSize": 0,
                  "adScale": 2,
                  "preload_number": -1,
                  "jzqj": "0,999999",
                  "advFormat": "reward"
                }
              ]
            },
            {
              "adv": "oldreward",
              "closeSwitch": false,
              "inAdvArrays": [
                {
                  "adId": "asd",
                  "closeSize": 0,
                  "adScale": 2,
                  "preload_number": -1,
                  "jzqj": "0,999999",
                  "advFormat": "reward"
                }
              ]
            },
            {
              "adv": "homenav",
              "closeSwitch": false,
              "inAdvArrays": [
                {
                  "adId": "asd",
                  "closeSize": 0,
                  "adScale": 1,
                  "jzqj": "0,999999",
                  "advFormat": "nav"
                }
              ]
            }
          ],
          "xyh_todaydjhrange": "0.003,1,0-0.005,1,0-0.008,1,0-0.01,1,0-0.02,1,0-0.03,1,0-0.04,1,0-0.05,1,0-0.06,1,0-0.08,1,0-0.1,1,0-0.15,1,0-0.2,1,0-0.3,1,0-0.5,1,0-0.6,1,0-0.7,1,0-0.75,1,0",
          "allset_time": 60,
          "open_time": 10,
          "oldreward_countdown_switch": true,
          "oldreward_countdown_time": 5,
          "xyh_24hrange": "0.01,1,0-0.02,1,0-0.03,1,0-0.04,1,0-0.05,1,0-0.06,1,0-0.08,1,0-0.1,1,0-0.15,1,0-0.2,1,0-0.3,1,0-0.5,1,0-0.6,1,0-0.7,1,0-0.75,1,0-0.8,1,0-1,1,0-2,1,0",
          "xyh_todaycode": "39kzw3-lu9hro-7458fs-af61kn-hllzzq-fno4tt-cup29b-982mrg-33jddw-n3ptwu-ds1cxg-myxibb-kklo5e-7zn7u6-j22zfo-icgszj-7b45rd-1phq68",
          "feedback_time": 1,
          "xyh_todayrange": "0.01,1,0-0.02,1,0-0.03,1,0-0.04,1,0-0.05,1,0-0.06,1,0-0.08,1,0-0.1,1,0-0.15,1,0-0.2,1,0-0.3,1,0-0.5,1,0-0.6,1,0-0.7,1,0-0.75,1,0-0.8,1,0-1,1,0-2,1,0",
          "ad_thank_count": 3,
          "offline2_day": 5,
          "offline_songs": 20,
          "xyh_24hdjhrange": "0.003,1,0-0.005,1,0-0.008,1,0-0.01,1,0-0.02,1,0-0.03,1,0-0.04,1,0-0.05,1,0-0.06,1,0-0.08,1,0-0.1,1,0-0.15,1,0-0.2,1,0-0.3,1,0-0.5,1,0-0.6,1,0-0.7,1,0-0.75,1,0",
          "offline3_day": 15,
          "youtube_count_error": 5,
          "xyh_todaydjcode": "19rphg-2fzny4-p3o56m-ueph7q-wmaisc-u7k30z-4wlyah-it6xfl-clv0or-fmnflz-w54yh8-8l7obl-d5f620-3xz30g-tbr5nh-911k1r-uurclz-89yg6p",
          "Notification_off": 1,
          "test_group": "",
          "xyh_24hdjcode": "j1rpsm-6okpz6-ihsoap-f5j7i4-2sk3fw-czu6p3-wie6kj-1tyvzz-h517iz-f0eil0-bx3hd6-3lj0cg-j3pkgl-vbbock-dredwg-n5mhih-xi6j64-rvr30k",
          "xyh_24hcode": "j89spl-1oujfm-d162mo-jqjexu-dakwh8-kuud14-xt6pwn-jym545-w0t58g-9f6xf7-nfguqk-rh8qh6-t26baa-h9lso7-llf4bs-pxh6ey-kbspf3-tk4u6n",
          "hotopen_interval_time": 30,
          "test_name": ""
        }
      ]
    }  
""".trimIndent()

private val local_organic = """
    {
      "respMessage": "success",
      "returnCode": 200,
      "respData": [{
        "offline_close": 20,
        "offline1_day": 0,
        "adConfigs": [
          {
        "adv": "start",
        "closeSwitch": true,
        "inAdvArrays": [
          {
            "adId": "ca-app-pub-0000000000000000/0000000003",
            "closeSize": 0,
            "adScale": 1,
            "preload_number": -1,
            "jzqj": "0,999999",
            "advFormat": "open"
          }
        ]
          },
          {
        "adv": "htstart",
        "closeSwitch": true,
        "inAdvArrays": [
          {
            "adId": "ca-app-pub-0000000000000000/0000000003",
            "closeSize": 0,
            "adScale": 1,
            "preload_number": -1,
            "jzqj": "0,999999",
            "advFormat": "open",
            "hotopen_interval_time": 60
          }
        ]
          }
        ],
        "offline3_day": 15,
        "allset_time": 60,
        "open_time": 15,
        "oldreward_countdown_switch": false,
        "oldreward_countdown_time": 10,
        "youtube_count_error": 5,
        "xyh_24hrange": "0.15-0.2-0.3",
        "feedback_time": 1,
        "ad_thank_count": 100,
        "xyh_24hcode": "aa-bb-cc",
        "offline2_day": 5,
        "offline_songs": 10,
        "hotopen_interval_time": 15
      }]
    }
""".trimIndent()

// Bundled fallback config; organic users get the reduced variant.
fun localConfig(): ConfigModel = JsonParser.gson.fromJson(if (AppState.isOrganicUser()) local_organic else local, ConfigData::class.java).respData.first()
