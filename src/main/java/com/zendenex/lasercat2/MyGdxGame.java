/*
 * Runs a libGDX tap-the-target game on a virtual screen 440 units tall, whose width ancho follows
 * the device's aspect ratio. create loads the saved color, size and speed, builds the renderers
 * and textures, and starts on the options screen. Each frame, render saves the settings, shows a
 * one-time interstitial through the static request handler, maps the first touch into camera
 * units, and then draws either the options screen or the game. Touching PLAY switches from
 * opciones to juego, and nothing here switches back. In the game, the movimiento timer runs a 2.5
 * s cycle: the target (a circle, or a fly sprite in fly mode) wanders for 1.8 s and then stands
 * still, and only a touch during the still part scores.
 */
package com.zendenex.lasercat2;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Circle;

import java.util.Random;

public class MyGdxGame implements ApplicationListener {

	/**
	 * Settings store "prefegato"; create reads color, radio and speed from it, and render writes
	 * them back every frame.
	 */
	private Preferences prefes;
	/**
	 * Swatch index 1 to 8, counting the swatches from left to right; any other value sets no
	 * color, so shapes keep whatever color the renderer was given last.
	 */
	int color;
	SpriteBatch batch;
	ShapeRenderer graficos;
	BitmapFont fuente;
	/**
	 * opciones and juego pick which screen render draws; anuncio requests the interstitial, and
	 * anunciomostrado stops it from being requested again.
	 */
	boolean opciones,juego,anuncio,anunciomostrado;
	/**
	 * Walk state of the target: izquierda and abajo are the current x and y directions, and
	 * pasofijo switches between random steps and steady steps.
	 */
	boolean izquierda=false,abajo=false,pasofijo=false;
	float tiempoanuncio;
	/**
	 * Width of the virtual screen in camera units; the height is fixed at 440.
	 */
	int ancho ;
	/**
	 * Target position in camera units: the circle's center, but the fly sprite's lower-left
	 * corner. Both start at 0.
	 */
	int x,y ;
	/**
	 * First touch mapped into camera units, recomputed on every frame.
	 */
	double xx,yy;
	OrthographicCamera camara;
	Circle bolacir ;
	boolean activapuntos;
	/**
	 * radio is the target size (the circle's radius, or half the fly sprite's side), salto counts
	 * frames between steps, r is the step length, puntos is the score, and speed holds a speed
	 * code.
	 */
	int radio,salto,r=1,puntos,speed;
	/**
	 * Screen pixels per camera unit on each axis.
	 */
	double proporx,propory;
	/**
	 * Set by the constructor and used by render to show the interstitial; it is static, so it
	 * holds the handler passed to the most recently built instance.
	 */
	public   static IActivityRequestHandler myRequestHandler;
	/**
	 * Fly mode replaces the target circle with the fly sprite and clears to grey instead of black.
	 */
	boolean fly;
	float tiempo;
	Texture moscaitex,moscadtex;
	public MyGdxGame (IActivityRequestHandler handler) {
		myRequestHandler = handler;
}
	
	/**
	 * Must run before render: it builds every renderer and texture that render uses, and it sets
	 * opciones so the first frame shows the options screen.
	 */
	@Override
	public void create () {
		// These defaults are overwritten by the stored values below, where a missing key reads as
		// 0.
		radio=30;
		speed=90;
		prefes=Gdx.app.getPreferences("prefegato");
		color=prefes.getInteger("color");
		radio=prefes.getInteger("radio");
		speed=prefes.getInteger("speed");
		// Only 70, 90 and 110 are kept; any other value, including a missing key's 0, becomes 90.
		if (speed!=70&&speed!=90&&speed!=110) speed=90;
		if (radio==0) radio=40;
		opciones=true;
		moscadtex=new Texture(Gdx.files.internal("moscad.png"));
		moscaitex=new Texture(Gdx.files.internal("moscai.png"));
		moscad=new TextureRegion(moscadtex,0,0,256,256);
		moscai=new TextureRegion(moscaitex,0,0,256,256);
		batch =new SpriteBatch();
		fuente=new BitmapFont();
		graficos=new ShapeRenderer();
		// Integer math: on a 1280x720 screen, 440*1280/720 = 782, so the camera spans 782 by 440
		// units.
		ancho = 440*( Gdx.graphics.getWidth()) / Gdx.graphics.getHeight();
		camara=new OrthographicCamera();
		camara.setToOrtho(false, ancho,440 );
		bolacir=new Circle(0,0,15);
	
	}
	/**
	 * Seconds of frame time since the last reset; it drives the game's move-then-stand cycle. It
	 * also grows on the options screen, so the first cycle can start partway through.
	 */
	float movimiento;
	/**
	 * Regions covering the full 256x256 of each fly texture; moscad is drawn while izquierda is
	 * false and in the menus, moscai while izquierda is true.
	 */
	TextureRegion moscad,moscai;
	/**
	 * Does all per-frame work in this order: save the settings, run the ad timer, map the touch,
	 * clear the screen, then draw and handle the options screen if opciones is set and the game if
	 * juego is set.
	 */
	@Override
	public void render () {
		// The settings are written and flushed on every frame, not only when they change.
		prefes.putInteger("color",color);
		prefes.putInteger("radio",radio);
		prefes.putInteger("speed",speed);
		prefes.flush();
		movimiento=movimiento+ Gdx.graphics.getDeltaTime();
		if(anuncio==true) tiempoanuncio=0; 
		else
		tiempoanuncio=tiempoanuncio+Gdx.graphics.getDeltaTime(); 
		// The interstitial fires once, after 2 s of accumulated frame time. Nothing in this class
		// resets anunciomostrado, so it is never shown again during this run.
		if (tiempoanuncio>2&&!anunciomostrado) anuncio=true;

		if(anuncio==true){
		myRequestHandler.showInterstitial();
		anunciomostrado=true;
		anuncio=false;
		}
		// With ancho 782 on a 1280-pixel-wide screen, proporx is about 1.637, so a touch at pixel
		// x 640 maps to xx of about 391. y is flipped because touch y grows downward while camera
		// y grows upward.
		proporx=(double)Gdx.graphics.getWidth()/ancho;
		propory=(double)Gdx.graphics.getHeight()/440;
		xx=Gdx.input.getX(0)/proporx;
			yy= (- Gdx.input.getY(0) + Gdx.graphics.getHeight())/propory;
			tiempo=Gdx.graphics.getDeltaTime();
			if (fly)
				Gdx.gl.glClearColor(0.3f, 0.3f, 0.3f, .3f);
			else
				Gdx.gl.glClearColor(0, 0,0, 1);
			Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			camara.update();
			batch.setProjectionMatrix(camara.combined);
			batch.begin();
		// The fly icon sits in a ninth swatch slot at ancho/6*5/10*9-15; with ancho 782 that is
		// 65*9-15 = 570.
		if(opciones==true) batch.draw(moscad,ancho/6*5/10*9-15,310,50,50);
			batch.end();
			graficos.setProjectionMatrix(camara.combined);
			if(opciones==true){
			
			batch.begin();
			// Font color and scale persist between draws; orange here applies to all options text,
			// and the game later switches to white.
			fuente.setColor(Color.ORANGE);
			fuente.setScale(2,2);
			fuente.draw(batch, "Choose color or fly",(ancho/6*5)/2-95,400);
			batch.end();

		graficos.begin(ShapeType.Filled);
		graficos.setColor(Color.RED);
		// Swatch i sits at ancho/6*5/10*i-15, with integer division at every step. With ancho 782:
		// 782/6 = 130, 130*5 = 650, 650/10 = 65, so swatch 1 spans x 50 to 80 and swatch 8 spans x
		// 505 to 535.
		graficos.rect(ancho/6*5/10-15,320,30,30);
		graficos.setColor(Color.BLUE);
	graficos.rect(ancho/6*5/10*2-15,320,30,30);
	graficos.setColor(Color.CYAN);
		graficos.rect(ancho/6*5/10*3-15,320,30,30);
		graficos.setColor(Color.GREEN);
		graficos.rect(ancho/6*5/10*4-15,320,30,30);
		graficos.setColor(Color.PINK);
		graficos.rect(ancho/6*5/10*5-15,320,30,30);
		graficos.setColor(Color.ORANGE);
		graficos.rect(ancho/6*5/10*6-15,320,30,30);
		graficos.setColor(Color.YELLOW);
		graficos.rect(ancho/6*5/10*7-15,320,30,30);
		graficos.setColor(Color.WHITE);
		graficos.rect(ancho/6*5/10*8-15,320,30,30);
		graficos.setColor(Color.LIGHT_GRAY);
		// The PLAY button is an outline of four 3-unit bars, from ancho/6*5+20 to +103 across and
		// from 70 to 113 up; the touch test below accepts 80 wide and 70 to 110 high.
		graficos.rect(ancho/6*5+20, 70, 3, 40);
		graficos.rect(ancho/6*5+20, 110, 83, 3);
		graficos.rect(ancho/6*5+20+80, 70, 3, 40);
		graficos.rect(ancho/6*5+20, 70, 80, 3);
		graficos.end();
		batch.begin();
		fuente.draw(batch, "PLAY",ancho/6*5+25,105);
		batch.end();
		
		graficos.begin(ShapeType.Filled);
		// A second outline of the same size frames the current speed label, which is drawn further
		// down.
		graficos.rect(ancho/6*5+20, 150, 3, 40);
		graficos.rect(ancho/6*5+20, 190, 83, 3);
		graficos.rect(ancho/6*5+20+80, 150, 3, 40);
		graficos.rect(ancho/6*5+20, 150, 80, 3);
		graficos.end();
		// Outlines for the SLOW, NORMAL and FAST buttons in slots 2, 3 and 4; each boton call also
		// draws the PLAY label.
		boton(2,30,100,50);
		boton(3,30,100,50);
		boton(4,30,100,50);
		batch.begin();
		fuente.setScale(1.4f,1.4f);
		fuente.draw(batch, "SLOW",ancho/6*5/6*2-50+20,65);
		fuente.draw(batch, "NORMAL",ancho/6*5/6*3-50+5,65);
		fuente.draw(batch, "FAST",ancho/6*5/6*4-50+25,65);
		fuente.setScale(2,2);
		batch.end();

		graficos.begin(ShapeType.Filled);
		if(fly==false){
		// Size choice i sits at ancho/6*5/6*i with radius 10*i; with ancho 782 the centers are
		// 108, 216, 324, 432 and 540. These shapes use the LIGHT_GRAY set last above.
		graficos.circle(ancho/6*5/6,200,10);
		graficos.circle(ancho/6*5/6*2,200,20);
		graficos.circle(ancho/6*5/6*3,200,30);
		graficos.circle(ancho/6*5/6*4,200,40);
		graficos.circle(ancho/6*5/6*5,200,50);}
		graficos.end();
		batch.begin();
		if (fly==true){
		// In fly mode the same five sizes appear as sprites 20 to 100 units wide, shifted left and
		// down by about half their size so they sit near the circle centers.
		batch.draw(moscad, ancho/6*5/6*1-10, 200-15, 20,20);
		batch.draw(moscad, ancho/6*5/6*2-20, 200-26, 40,40);
		batch.draw(moscad, ancho/6*5/6*3-30, 200-35,60, 60);
		batch.draw(moscad, ancho/6*5/6*4-40, 200-40, 80, 80);
		batch.draw(moscad, ancho/6*5/6*5-50, 200-45, 100, 100);}
		// Each speed code has its own wording and font scale inside the second box; 50 and 130
		// take two lines.
		if (speed==50){
			fuente.setScale(1.1f,1.1f);
			fuente.draw(batch, "VERY",ancho/6*5+35+2,185);
		    fuente.draw(batch, "SLOW",ancho/6*5+35,170);
		}
		if (speed==70) {
			fuente.setScale(1.4f,1.4f);
			fuente.draw(batch, "SLOW",ancho/6*5+30,180);}
		
		if (speed==90){
			fuente.setScale(1.1f,1.1f);
			fuente.draw(batch, "NORMAL",ancho/6*5+26,180);}
		if (speed==110) {
			fuente.setScale(1.4f,1.4f);
			fuente.draw(batch, "FAST",ancho/6*5+36,180);}
		if (speed==130) {
			fuente.setScale(1.1f,1.1f);
			fuente.draw(batch, "VERY",ancho/6*5+35+2,185);
		fuente.draw(batch, "FAST",ancho/6*5+35+4,170);}

		fuente.setScale(2,2);
		fuente.draw(batch, "Choose size",ancho/6*5/2-70,280);
		fuente.draw(batch, "Choose speed",ancho/6*5/2-75,150);
		
		batch.end();

		graficos.begin(ShapeType.Filled);
		if(color==1&&fly==false){
		graficos.setColor(Color.RED);}
		if(color==2&&fly==false){
		graficos.setColor(Color.BLUE);}
		if(color==3&&fly==false){
		graficos.setColor(Color.CYAN);}
		if(color==4&&fly==false){
		graficos.setColor(Color.GREEN);
		}
		if(color==5&&fly==false){
		graficos.setColor(Color.PINK);
		}
		if(color==6&&fly==false){
		graficos.setColor(Color.ORANGE);
		}
		
		if(color==7&&fly==false)
		{
		graficos.setColor(Color.YELLOW);
		}
		if(color==8&&fly==false){
		graficos.setColor(Color.WHITE);}
		
		// The preview x is (ancho/6)*5.5 truncated to an int: 130*5.5 = 715 for ancho 782, which
		// places it in the right-hand sixth.
		if (fly==false) graficos.circle((int)((ancho/6)*5.5),250,radio);
		graficos.end();
		batch.begin();
		if (fly==true)
		batch.draw(moscad, (int)((ancho/6)*5.5)-45,  220, radio*2,radio*2);
		fuente.setScale(1.7f,1.7f);
		batch.end();
		
		// Touches are read on every frame the finger is down, so dragging across the controls
		// keeps changing the choice.
		if(Gdx.input.isTouched()==true){
			// Speed buttons are 100 units wide around ancho/6*5/6*i and span yy 30 to 80, matching
			// boton(i,30,100,50); slots 2, 3 and 4 set 70, 90 and 110.
			if(yy>30&&yy<80){
				if (xx>ancho/6*5/6*1-50&&xx<ancho/6*5/6*1+50){
				}
				
				if (xx>ancho/6*5/6*2-50&&xx<ancho/6*5/6*2+50){
					speed=70;
				}
				if (xx>ancho/6*5/6*3-50&&xx<ancho/6*5/6*3+50){
					speed=90;
				}
				if (xx>ancho/6*5/6*4-50&&xx<ancho/6*5/6*4+50){
					speed=110;
				}
				if (xx>ancho/6*5/6*5-50&&xx<ancho/6*5/6*5+50){
				}
			}
			// PLAY button starts the game
			if (xx>ancho/6*5+20&&xx<ancho/6*5+20+80&&yy>70&&yy<110){
				opciones=false;
				juego=true;
			}
			
		  // The band from 310 to 370 covers the swatch row (drawn from 320 to 350) and the fly
		  // icon (310 to 360). Picking any swatch turns fly mode off; the fly icon turns it on and
		  // keeps the current color.
		  if (yy>310&&yy<370){
			  if (xx>ancho/6*5/10*9-15&&xx<ancho/6*5/10*9+35) 
				   fly=true;
			  if (xx>ancho/6*5/10*1-15&&xx<ancho/6*5/10+15){ 
			  color=1;
			  fly=false;
			  }
			  if (xx>ancho/6*5/10*2-15&&xx<ancho/6*5/10*2+15) {
			  color=2;
			  fly=false;}
			  if (xx>ancho/6*5/10*3-15&&xx<ancho/6*5/10*3+15){ 
			  color=3;
			  fly=false;}
			  if (xx>ancho/6*5/10*4-15&&xx<ancho/6*5/10*4+15){ 
			  color=4;
			  fly=false;}
			  if (xx>ancho/6*5/10*5-15&&xx<ancho/6*5/10*5+15){ 
			  color=5;
			  fly=false;}
			  if (xx>ancho/6*5/10*6-15&&xx<ancho/6*5/10*6+15){ 
			  color=6;
			  fly=false;}
			  if ((xx>ancho/6*5/10*7-15&&xx<ancho/6*5/10*7+15)){ 
			  color=7;
			  fly=false;}
			  if (xx>ancho/6*5/10*8-15&&xx<ancho/6*5/10*8+15){ 
			  color=8;
			  fly=false;
			  }}
		  		// Each size hit box is a square of half-width 10*i around its circle, so with
		  		// ancho 782 the largest accepts xx 490 to 590 and yy 150 to 250. These tests use &
		  		// rather than &&, so every comparison is evaluated, but the result is the same.
		  		if((xx>ancho/6*5/6-10)&(xx<ancho/6*5/6+10)&(yy>190)&(yy<210)){
			  radio=10;
		  		}
		  		if((xx>2*(ancho/6*5/6)-20)&(xx<2*(ancho/6*5/6)+20)&(yy>180)&(yy<220)){
			  radio=20;
		  		}
		  		if((xx>3*(ancho/6*5/6)-30)&(xx<3*(ancho/6*5/6)+30)&(yy>170)&(yy<230)){
			  radio=30;
		  		}
		  		if((xx>4*(ancho/6*5/6)-40)&(xx<4*(ancho/6*5/6)+40)&(yy>160)&(yy<240)){
			  radio=40;
		  		}
		  		if((xx>5*(ancho/6*5/6)-50)&(xx<5*(ancho/6*5/6)+50)&(yy>150)&(yy<250)){
			  radio=50;
		  		}
		  		
		  		}
			
			}
		
		// Runs after the options block in the same frame, so the frame on which PLAY is touched
		// already draws the game once.
		if (juego==true){
			
			graficos.begin(ShapeType.Filled);
			// These begin and end calls draw nothing; they only leave the swatch color set on
			// graficos for the target circle drawn below.
			if(color==1){
			graficos.setColor(Color.RED);}
			if(color==2){
			graficos.setColor(Color.BLUE);}
			if(color==3){
			graficos.setColor(Color.CYAN);}
			if(color==4){
			graficos.setColor(Color.GREEN);}
			if(color==5){
			graficos.setColor(Color.PINK);}
			if(color==6){
			graficos.setColor(Color.ORANGE);}
			
			if(color==7)
			{
			graficos.setColor(Color.YELLOW);}
			if(color==8){
			graficos.setColor(Color.WHITE);}
			graficos.end();
			batch.begin();
			fuente.setColor(Color.WHITE);
			batch.end();
			
			bolacir= new Circle(x,y,15);
			
			// points only count while the target is standing still
			if (Gdx.input.isTouched()==true){
				// The hit box is a fixed 100x100 square around the target's center, whatever radio
				// is. In fly mode, (x,y) is the sprite's lower-left corner, so the center is radio on.
				int centro=fly?radio:0;
				if (xx>x+centro-50&&xx<x+centro+50&&yy>y+centro-50&&yy<y+centro+50){
								// A touch scores 100 only if it lands in the box during the still
								// window of 1.8 to 2.5 s while activapuntos is false. Any touch in
								// the box sets activapuntos, moving or not, and only a frame with
								// no touch during the still window clears it. So a finger held
								// down since the moving phase earns nothing until it is lifted and
								// pressed again while the target is still.
								if (activapuntos==false&&movimiento>1.8&&movimiento<2.5){
									Gdx.input.vibrate(300);
								puntos=puntos+100;
								}
								activapuntos=true;

					}
			}
			else
			
			if (activapuntos==true&&movimiento>1.8&&movimiento<2.5)
			{
					activapuntos=false;
			}
			batch.begin();
			fuente.draw(batch, Integer.toString(puntos)+" Points",30, 30);
			batch.end();
		// The cycle resets only after the scoring check, so a frame with movimiento just over 2.5
		// scores nothing, and the next frame starts again at 0 with the target moving.
		if (movimiento>2.5)	movimiento=0;
			
			// Below 1.8 s the target is drawn at its current spot and then stepped, so each move
			// shows up on the next frame.
			if (movimiento<1.8){
				if(fly==false){
			graficos.begin(ShapeType.Filled);
		graficos.circle(x,y,radio);
		graficos.end(); }
		else{
		batch.begin();
				if (izquierda==false)
				batch.draw(moscad, x,y, radio*2,radio*2);
				else
				batch.draw(moscai, x,y, radio*2,radio*2);
				batch.end(); 
							}
			  
			
			// Speed 50 steps every third frame, the same as speed 70 below.
			if (speed==50){
				salto++;
						
				if(salto==3){
							salto=0;
						if (izquierda==false){
							if(pasofijo==false) {
								if(azar()>30)
								x=x+r;
								else
								x=x-r;
								}
								else
								x=x+(r-1);
								
							} else {
						if(pasofijo==false)
								x=x-r;
								else
								x=x-(r+1);
								}
						if(abajo==false){
								if (pasofijo==false){
								if(azar()>30)
											y=y+r;
											else
											y=y-r;
										}else
							y=y+(r-1);
											
							} else {
							if(pasofijo==false) y=y-r;
							else
							y=y-(r+1);
							}
							if (x>ancho-radio) { 
								izquierda=true;
								r=azar()/7+2;
								if (pasofijo==true)
								pasofijo=false;
							
							else
							pasofijo=true;
								
							}	
							if (x<radio) {
								izquierda=false;
								r=azar()/7+2;
								
								}
							if (y >440-radio) {
								abajo=true;
								r=azar()/7+2;
								if (pasofijo==true)
								pasofijo=false;
								else
								pasofijo=true;
								
							}
					
						if (y <radio){
							abajo=false;
								r=azar()/7+2;
								
							}
					}
			}
			
			
			if (speed==70){
				salto++;
				if(salto==3){
						salto=0;
					// izquierda and abajo pick the x and y direction. While pasofijo is false, each step
					// goes forward with 69% odds (azar() > 30 covers 31..99); otherwise it steps
					// back. While pasofijo is true, steps are steady: r-1 forward and r+1 back.
					if (izquierda==false){
						if(pasofijo==false) {
							if(azar()>30)
							x=x+r;
							else
							x=x-r;
							}
							else
							x=x+(r-1);
							
						} else {
					if(pasofijo==false)
							x=x-r;
							else
							x=x-(r+1);
							}
					if(abajo==false){
							if (pasofijo==false){
							if(azar()>30)
										y=y+r;
										else
										y=y-r;
									}else
						y=y+(r-1);
										
						} else {
						if(pasofijo==false) y=y-r;
						else
						y=y-(r+1);
						}
						// Hitting the right or top edge reverses direction and toggles pasofijo.
						// Hitting the left or bottom edge only reverses. Each bounce picks a new
						// step r = azar()/7+2, which ranges from 2 to 16.
						if (x>ancho-radio) { 
							izquierda=true;
							r=azar()/7+2;
							if (pasofijo==true)
							pasofijo=false;
						
						else
						pasofijo=true;
							
						}	
						if (x<radio) {
							izquierda=false;
							r=azar()/7+2;
							
							}
						if (y >440-radio) {
							abajo=true;
							r=azar()/7+2;
							if (pasofijo==true)
							pasofijo=false;
							else
							pasofijo=true;
							
						}
				
					if (y <radio){
						abajo=false;
							r=azar()/7+2;
							
						}
					}
		}
			// Speed 90 uses the same walk as speed 70 but steps every second frame.
			if (speed==90){
					salto++;
					if(salto==2){
							salto=0;
						if (izquierda==false){
							if(pasofijo==false) {
								if(azar()>30)
								x=x+r;
								else
								x=x-r;
								}
								else
								x=x+(r-1);
								
							} else {
						if(pasofijo==false)
								x=x-r;
								else
								x=x-(r+1);
								}
						if(abajo==false){
								if (pasofijo==false){
								if(azar()>30)
											y=y+r;
											else
											y=y-r;
										}else
							y=y+(r-1);
											
							} else {
							if(pasofijo==false) y=y-r;
							else
							y=y-(r+1);
							}
							// These bounds treat x and y as a circle center; the fly sprite is
							// drawn from its corner, so it reaches 2*radio past x, up to
							// ancho+radio on the right.
							if (x>ancho-radio) { 
								izquierda=true;
								r=azar()/7+2;
								if (pasofijo==true)
								pasofijo=false;
							
							else
							pasofijo=true;
								
							}	
							// The target starts at (0,0) with r = 1, so its first step leaves it
							// below radio on both axes; this test and the bottom one fire, turning
							// it right and up with a fresh r.
							if (x<radio) {
								izquierda=false;
								r=azar()/7+2;
								
								}
							if (y >440-radio) {
								abajo=true;
								r=azar()/7+2;
								if (pasofijo==true)
								pasofijo=false;
								else
								pasofijo=true;
								
							}
					
							if (y <radio){
								abajo=false;
									r=azar()/7+2;
									
								}
						}
			}
				// salto is forced to 1, so speed 110 steps on every frame. Steady steps here are
				// r-3 forward and r+3 back, and each bounce picks r = azar()/7+3, from 3 to 17;
				// for example, r = 9 gives 6 forward and 12 back.
				if (speed==110){
						salto=1;
						
						if(salto==1){
								salto=0;
							if (izquierda==false){
								if(pasofijo==false) {
									if(azar()>30)
									x=x+r;
									else
									x=x-r;
									}
									else
									x=x+(r-3);
									
								} else {
							if(pasofijo==false)
									x=x-r;
									else
									x=x-(r+3);
									}
							if(abajo==false){
									if (pasofijo==false){
									if(azar()>30)
												y=y+r;
												else
												y=y-r;
											}else
								y=y+(r-3);
												
								} else {
								if(pasofijo==false) y=y-r;
								else
								y=y-(r+3);
								}
								if (x>ancho-radio) { 
									izquierda=true;
									r=azar()/7+3;
									if (pasofijo==true)
									pasofijo=false;
								
								else
								pasofijo=true;
									
								}	
								if (x<radio) {
									izquierda=false;
									r=azar()/7+3;
									
									}
								if (y >440-radio) {
									abajo=true;
									r=azar()/7+3;
									if (pasofijo==true)
									pasofijo=false;
									else
									pasofijo=true;
									
								}
						
								if (y <radio){
									abajo=false;
										r=azar()/7+3;
										
									}
							}
				}
				// Speed 130 also steps on every frame with the same steady steps of r-3 and r+3,
				// but its bounces pick r = azar()/7+2, as the slower speeds do.
				if (speed==130){
					salto=1;
					
					if(salto==1){
							if (izquierda==false){
								if(pasofijo==false) {
									if(azar()>30)
									x=x+r;
									else
									x=x-r;
									}
									else
									x=x+(r-3);
									
								} else {
							if(pasofijo==false)
									x=x-r;
									else
									x=x-(r+3);
									}
							if(abajo==false){
									if (pasofijo==false){
									if(azar()>30)
												y=y+r;
												else
												y=y-r;
											}else
								y=y+(r-3);
												
								} else {
								if(pasofijo==false) y=y-r;
								else
								y=y-(r+3);
								}
								if (x>ancho-radio) { 
									izquierda=true;
									r=azar()/7+2;
									if (pasofijo==true)
									pasofijo=false;
								
								else
								pasofijo=true;
									
								}	
								if (x<radio) {
									izquierda=false;
									r=azar()/7+2;
									
									}
								if (y >440-radio) {
									abajo=true;
									r=azar()/7+2;
									if (pasofijo==true)
									pasofijo=false;
									else
									pasofijo=true;
									
								}
						
								if (y <radio){
									abajo=false;
										r=azar()/7+2;
										
									}
							}
				}			
				
			}
			else {
				// From 1.8 s to 2.5 s the target is drawn in place without moving; this is the
				// only window in which a touch can score.
				if(fly==false){
				graficos.begin(ShapeType.Filled);
			graficos.circle(x, y,radio);
			graficos.end();}
			
			else{
			
				batch.begin();
				if (izquierda==false)
			batch.draw(moscad, x,y, radio*2,radio*2);
				else
				batch.draw(moscai, x,y, radio*2,radio*2);
				batch.end();
}
				
			}
		}
		
	}
	/**
	 * Frees the batch, font, renderer and both textures made in create; the regions moscad and
	 * moscai are built on those textures.
	 */
	@Override
	public void dispose () {
		batch.dispose();
		fuente.dispose();
		graficos.dispose();
		moscadtex.dispose();
		moscaitex.dispose();
	}

	@Override
	public void resume () {
		
	}

	/**
	 * Empty, so the camera and ancho keep the values set in create, while proporx and propory read
	 * the current screen size on every frame.
	 */
	@Override
	public void resize (int width, int height) {
		
	}
	/**
	 * Draws a k by h outline from four 3-unit bars, centered on slot i of six across the left 5/6
	 * of the screen and starting at height j. With ancho 782, boton(2,30,100,50) spans x 166 to
	 * 266 and y 30 to 83. It also draws the PLAY label.
	 */
	public void boton(int i,int j,int k,int h){
		graficos.begin(ShapeType.Filled);
	
		graficos.rect(ancho/6*5/6*i-k/2,j,3,h);
		graficos.rect(ancho/6*5/6*i-k/2,j+h,k,3);
		graficos.rect(ancho/6*5/6*i-k/2+k-3,j,3,h);
		graficos.rect(ancho/6*5/6*i-k/2,j,k,3);
		graficos.end();
		batch.begin();
		fuente.draw(batch, "PLAY",ancho/6*5+25,105);
		batch.end();
	}
	/**
	 * Returns 0 to 99 from a new Random on each call; callers compare the result with 30 to set
	 * direction odds and divide it by 7 to get step lengths.
	 */
	public int azar(){
		
		return new Random().nextInt(100);
	}
	@Override
	public void pause () {
		
	}}
